/*
 * Drives a check-in screen. It loads the user's photo, strain lists for three types, feelings and
 * nearby places through the use cases. Each result, loading flag and check-in outcome is published
 * to a MutableLiveData field the view observes. Nothing here sets feelingLiveData, strainLiveData,
 * placesLiveData, latLiveData or lngLiveData, so callers fill them before checkIn reads them into
 * one CheckinData. Feelings and places are fetched once and then replayed from the stored list,
 * while strains are refetched only when the query changes.
 */
package com.solrivio.android.feature.checkin

import androidx.lifecycle.MutableLiveData

import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.domain.entity.CheckinData
import com.solrivio.domain.entity.Feeling
import com.solrivio.domain.entity.PlaceCheckin
import com.solrivio.domain.entity.Strain
import com.solrivio.domain.usecase.ChangeUserInfosUseCase
import com.solrivio.domain.usecase.CheckInUseCase
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function3

class CheckInViewModel(private val useCase: CheckInUseCase,
                       val changeUserInfosUseCase: ChangeUserInfosUseCase,
                       private val uiScheduler: Scheduler)
    : BaseViewModel() {
    /**
     * Type keys passed to getStrains, one request per key, each result going to its matching list
     * field.
     */
    companion object {
        const val SATIVA = "sativa"
        const val INDICA = "indica"
        const val HYBRID = "hybrid"
    }

    /**
     * Query of the last strain request that was started and has not failed; null until the first
     * call, so even the default empty query loads once.
     */
    var lastQuery: String? = null
    val listFeelingsLiveData = MutableLiveData<List<Feeling>>()
    val listPlacesLiveData = MutableLiveData<List<PlaceCheckin>>()
    val feelingLiveData = MutableLiveData<Feeling>()
    val strainLiveData = MutableLiveData<Strain>()
    val placesLiveData = MutableLiveData<PlaceCheckin>()
    val checkInLiveData = MutableLiveData<Boolean>()
    val requireStrainsLiveData = MutableLiveData<Boolean>()
    val requireFeelingLiveData = MutableLiveData<Boolean>()
    val requirePlacesLiveData = MutableLiveData<Boolean>()
    val closeScreenLiveData = MutableLiveData<Boolean>()
    val latLiveData = MutableLiveData<Double>()
    val lngLiveData = MutableLiveData<Double>()
    val listStrainsSativaLiveData = MutableLiveData<List<Strain>>()
    val listStrainsIndicaLiveData = MutableLiveData<List<Strain>>()
    val listStrainsHybridLiveData = MutableLiveData<List<Strain>>()
    val loadStrainData = MutableLiveData<Boolean>()
    val privateLiveData = MutableLiveData<Boolean>()

    /**
     * Posts the current user's photo to imageLiveData; an error is ignored and leaves any previous
     * value in place.
     */
    fun getUserInfo() {
        disposables += changeUserInfosUseCase.getCurrentInfo()
                .observeOn(uiScheduler)
                .subscribeBy(onSuccess = {
                    imageLiveData.postValue(it.photo)
                }, onError = {})
    }

    val imageLiveData = MutableLiveData<String>()
    /**
     * Example: getStrains("og") loads and stores "og", a second getStrains("og") returns at once,
     * and getStrains() with the empty default loads again.
     */
    fun getStrains(query: String = "") {
        // Skip reloading when the query has not changed
        if (lastQuery == query) {
            return
        }
        // This is recorded before the request runs, so a repeated query is skipped while it loads
        // or once it loaded; a failed load clears it so the same query can load again.
        this.lastQuery = query
        // zip emits only once all three type requests have each produced a list. An error from any
        // one of them ends the whole stream and ends the loading state.
        disposables += Observable.zip(
                useCase.getStrains(SATIVA, query).toObservable(),
                useCase.getStrains(INDICA, query).toObservable(),
                useCase.getStrains(HYBRID, query).toObservable(),
                Function3<List<Strain>, List<Strain>, List<Strain>, Unit> { sativa, indica, hybrid ->
                    loadStrainData.postValue(false)
                    // These posts run inside the combiner, on whichever thread the last source
                    // emitted from and ahead of observeOn, so postValue is used instead of
                    // assigning value.
                    listStrainsSativaLiveData.postValue(sativa)
                    listStrainsIndicaLiveData.postValue(indica)
                    listStrainsHybridLiveData.postValue(hybrid)
                })
                .doOnSubscribe { loadStrainData.postValue(true) }
                .observeOn(uiScheduler)
                .subscribeBy(onError = {
                    lastQuery = null
                    loadStrainData.postValue(false)
                })
    }

    val selectStrainLiveData = MutableLiveData<Strain>()
    fun onStrainSelected(strain: Strain) {
        selectStrainLiveData.postValue(strain)
    }

    fun getFeelings() {
        // Once a list is held, assigning it to itself re-delivers it to observers without a new
        // request; a failed load stores null, so the next call fetches again.
        if (this.listFeelingsLiveData.value != null) {
            this.listFeelingsLiveData.value = this.listFeelingsLiveData.value
        } else {
            disposables += useCase.getFeelings()
                    .observeOn(uiScheduler)
                    .doOnSubscribe { loadData.value = true }
                    .doFinally { loadData.value = false }
                    .subscribe({ this.listFeelingsLiveData.postValue(it) },
                            { this.listFeelingsLiveData.postValue(null) })
        }
    }

    fun getPlaces(lat: Double, lng: Double) {
        // The held list is replayed whatever lat and lng are passed, so new coordinates fetch
        // again only after a failed load has stored null.
        if (this.listPlacesLiveData.value != null) {
            this.listPlacesLiveData.value = this.listPlacesLiveData.value
        } else {
            disposables += useCase.getPlaces(lat, lng)
                    .observeOn(uiScheduler)
                    .doOnSubscribe { loadData.value = true }
                    .doFinally { loadData.value = false }
                    .subscribe({ this.listPlacesLiveData.postValue(it) },
                            { this.listPlacesLiveData.postValue(null) })
        }
    }

    /**
     * latLiveData and lngLiveData must be set beforehand, or the !! throws before any request is
     * made; feeling, strain and place may each be null. The outcome reaches the view as true or
     * false in checkInLiveData.
     */
    fun checkIn(isPublic: Boolean) {
        val data = CheckinData(
                latLiveData.value!!,
                lngLiveData.value!!,
                isPublic,
                feelingLiveData.value,
                strainLiveData.value,
                placesLiveData.value)
        disposables += useCase.checkIn(data)
                .observeOn(uiScheduler)
                .doOnSubscribe { loadData.value = true }
                .doFinally { loadData.value = false }
                .subscribe({ this.checkInLiveData.postValue(true) },
                        { this.checkInLiveData.postValue(false) })
    }

    fun onRequiredStrains() {
        // True only when a strain has been chosen; the two methods below do the same check for
        // feeling and place.
        requireStrainsLiveData.value = strainLiveData.value != null
    }

    fun onRequiredFeeling() {
        requireFeelingLiveData.value = feelingLiveData.value != null
    }

    fun onRequirePlaces() {
        requirePlacesLiveData.value = placesLiveData.value != null
    }

    fun onCloseCheckin() {
        closeScreenLiveData.value = true
    }

    /**
     * The flag is stored as given, so true here means public.
     */
    fun onChangePrivacy(isPublic: Boolean) {
        privateLiveData.value = isPublic
    }
}
