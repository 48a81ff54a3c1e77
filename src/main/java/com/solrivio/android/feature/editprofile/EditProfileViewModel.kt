/*
 * Holds the edit-profile state and calls ChangeUserInfosUseCase. getUserInfo loads the current
 * user into userInfoLiveData. The activity reports name edits through checkValidName, a picked
 * image through setImageFile, and the confirm press through onRequireConfirm, which skips the
 * update call when nothing changed. A successful update is broadcast on RxBus as a UserInfoEvent,
 * and every outcome is reported through updateResultLiveData.
 */
package com.solrivio.android.feature.editprofile

import androidx.lifecycle.MutableLiveData
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.domain.entity.UserInfo
import com.solrivio.domain.usecase.ChangeUserInfosUseCase
import com.solrivio.rxbus.RxBus
import com.solrivio.rxbus.event.UserInfoEvent
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler
import java.io.File

class EditProfileViewModel(
  private val useCase: ChangeUserInfosUseCase,
  private val uiScheduler: Scheduler,
  private val rxBus: RxBus
) : BaseViewModel() {

  val chosePhotoLiveData = MutableLiveData<Boolean>()
  val validaDataLiveData = MutableLiveData<Boolean>()
  val userInfoLiveData = MutableLiveData<UserInfo>()
  val updateResultLiveData = MutableLiveData<Boolean>()
  val imageLiveData = MutableLiveData<String>()

  fun getUserInfo() {
    // A load failure posts false as the update result, so the screen shows the generic error toast
    // instead of closing.
    disposables += useCase.getCurrentInfo()
        .observeOn(uiScheduler)
        .subscribeBy(onSuccess = {
          userInfoLiveData.postValue(it)
        }, onError = {
          updateResultLiveData.postValue(false)
        })
  }

  /**
   * Null means no new photo has been picked, and onRequireConfirm uses that to decide whether
   * anything changed.
   */
  private var imgFile: File? = null

  fun setImageFile(file: File?) {
    imgFile = file
  }

  fun checkValidName(name: String) {
    // A name needs at least four characters, so "Anna" gives true and "Ann" gives false.
    validaDataLiveData.postValue((name.length > 3))
  }

  fun onRequireConfirm(name: String) {
    val currentName = userInfoLiveData.value?.name ?: ""
    // When the name is unchanged and no image was picked, success is posted without calling the
    // use case, and the activity simply finishes. If the user info has not loaded yet, the name is
    // compared against "".
    if ((name == currentName) && imgFile == null) {
      updateResultLiveData.postValue(true)
    } else {
      updateUserInfo(if (name == currentName) currentName else name)
    }
  }

  private fun updateUserInfo(updatedName: String) {
    // doOnSubscribe and doFinally switch the loading flag on and off around the request, on both
    // success and error.
    disposables += useCase.updateUserInfo(name = updatedName, file = imgFile)
        .doOnSubscribe { loadData.postValue(true) }
        .doFinally { loadData.postValue(false) }
        .observeOn(uiScheduler)
        .subscribeBy(
            onSuccess = {
              rxBus.post(
                  UserInfoEvent(it)
              )
              updateResultLiveData.postValue(true)
            },
            onError = {
              updateResultLiveData.postValue(false)
            })
  }

  fun onRequirePhoto() {
    chosePhotoLiveData.postValue(true)
  }
}
