/*
 * Runs the screen where the user edits their display name and profile photo. onCreate binds the
 * layout to the injected EditProfileViewModel, and setupViewModel then subscribes to its LiveData.
 * Those streams open a camera-or-gallery dialog, enable the confirm button, show or hide loading,
 * fill in the loaded user info, and either close the screen or show an error toast. A chosen or
 * captured image comes back through onActivityResult. It is stored in the inherited imageFile,
 * handed to the view model and previewed in the avatar view.
 */
package com.solrivio.android.feature.editprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivityEditProfileBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.openGalleryWithPermissionCheck
import com.solrivio.android.feature.takePictureWithPermissionCheck
import com.solrivio.android.util.CropCircleTransformation
import com.solrivio.android.util.FileUtils
import com.zhihu.matisse.Matisse
import org.koin.android.ext.android.inject
import java.io.File

class EditProfileActivity : BaseActivity<ActivityEditProfileBinding>() {
  companion object {
    fun launchIntent(context: Context): Intent {
      return Intent(context, EditProfileActivity::class.java)
    }

    /**
     * Request codes that onActivityResult uses to tell a gallery pick apart from a camera capture.
     */
    const val RESULT_LOAD_IMAGE_GALLERY = 4222
    const val REQUEST_IMAGE_CAPTURE = 4333
  }

  val viewModel: EditProfileViewModel by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding has to exist before the view model and lifecycle owner are attached to it, and
    // the lifecycle owner lets the layout's bindings observe LiveData.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
    binding.viewModel = viewModel
    binding.setLifecycleOwner(this)
    setupViewModel()
  }

  fun setupViewModel() {
    // The load is asynchronous, and userInfoLiveData keeps its latest value, so the observer
    // registered below still receives the result.
    viewModel.getUserInfo()

    viewModel.chosePhotoLiveData.observe(this, {
      if (it) {
        choosePhoto()
      }
    })

    viewModel.validaDataLiveData.observe(this, {
      binding.btnConfirm.isEnabled = it
    })

    viewModel.loadData.observe(this, {
      // Comparing against true and false explicitly means a null Boolean matches neither branch,
      // so the loading state stays as it is.
      if (true == it) {
        showLoading()
      } else if (false == it) {
        hideLoading()
      }
    })

    viewModel.userInfoLiveData.observe(this, {
      loadImage(it.photo)
      binding.edtName.setText(it.name)
    })

    viewModel.imageLiveData.observe(this, {
      loadImage(it)
    })

    viewModel.updateResultLiveData.observe(this, {
      if (true == it) {
        finish()
      } else if (false == it) {
        Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
      }
    })
  }

  private fun loadImage(url: String?) {
    Glide.with(this).load(url)
        .error(R.drawable.test_user)
        .placeholder(R.drawable.test_user)
        .bitmapTransform(CropCircleTransformation(this, 4, resources.getColor(R.color.color_green)))
        .into(binding.imgUser)
  }

  private fun choosePhoto() {
    val options: Array<CharSequence> = arrayOf(
        getString(R.string.camera),
        getString(R.string.gallery))
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.choose_location)
    builder.setItems(options) { _, which ->
      if (which == 0) {
        takePictureWithPermissionCheck()
      } else {
        openGalleryWithPermissionCheck()
      }
    }
    builder.show()
  }

  private fun preLoadImage() {
    // The file goes to the view model before the preview is drawn, so that onRequireConfirm treats
    // the photo as changed and sends it with the update.
    viewModel.setImageFile(imageFile?.file)
    Glide.with(this).load(imageFile?.file)
        .error(R.drawable.test_user)
        .placeholder(R.drawable.test_user)
        .bitmapTransform(CropCircleTransformation(this, 4, resources.getColor(R.color.color_green)))
        .into(binding.imgUser)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Cancelled or failed results return early and leave imageFile and the preview unchanged.
    if (resultCode != Activity.RESULT_OK) {
      return
    }
    when (requestCode) {
      RESULT_LOAD_IMAGE_GALLERY -> {
        // Only the first path returned by Matisse is used, and it is wrapped as an ImageFile
        // pointing at that path.
        Matisse.obtainPathResult(data).firstOrNull()!!.also {
          imageFile = FileUtils.ImageFile(File(it), "", it)
          preLoadImage()
        }
      }
      // No intent data is read here, so the preview shows whatever imageFile already holds.
      REQUEST_IMAGE_CAPTURE -> preLoadImage()

      // These codes rerun the permission-checked camera or gallery action when the user comes back
      // from settings.
      RESULT_SETTINGS_PICTURE -> takePictureWithPermissionCheck()
      RESULT_SETTINGS_GALLERY -> openGalleryWithPermissionCheck()
    }
  }
}
