/*
 * Base class for data-bound activities, supplying a loading dialog, status-bar styling, font
 * wrapping and a photo flow. The photo flow either captures with the camera or picks from the
 * gallery, and is guarded by runtime permissions that the dispatcher extensions in this package
 * check. When permission is denied, a snackbar offers to retry the request or to open the app
 * settings. Subclasses must assign binding before onPostCreate, and they receive the photo through
 * onActivityResult, using the request codes from EditProfileActivity and this companion.
 */
package com.solrivio.android.feature

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar
import com.solrivio.android.R
import com.solrivio.android.feature.editprofile.EditProfileActivity
import com.solrivio.android.util.FileUtils
import com.solrivio.android.util.extensions.action
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Read by setupBase and openSnackAction; if a subclass has not set it, they throw
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T
    /**
     * Set by takePicture before the camera launches, so the subclass can find the captured image
     * when the result arrives; null until then.
     */
    var imageFile: FileUtils.ImageFile? = null
    /**
     * Only the most recent dialog from showLoading is tracked here.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Does nothing if no dialog was shown or it is already dismissed, so repeat calls are
     * harmless.
     */
    protected fun hideLoading() {
        if (progressDialog?.isShowing == true) {
            progressDialog!!.dismiss()
        }
    }

    protected fun showLoading() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading))
    }

    /**
     * Runs after onCreate and state restore, so the subclass layout already exists when setupBase
     * searches it.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupBase()
    }

    /**
     * Any view with id back in the layout finishes the activity; layouts without one get a null
     * and are left alone.
     */
    fun setupBase() {
        binding.root.findViewById<ImageView>(R.id.back)?.also {
            it.setOnClickListener { finish() }
        }
    }

    /**
     * With the default transparent colour, LAYOUT_STABLE and LAYOUT_FULLSCREEN are set so content
     * draws under the status bar. Any other colour resets every system UI flag to 0, which also
     * clears flags set elsewhere. The colour itself is applied only on Lollipop and newer.
     */
    protected fun setTransparentStatusBar(@ColorRes color: Int = R.color.transparent) {
        val transparentStatusBar = color == R.color.transparent

        if (transparentStatusBar)
            window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        if (transparentStatusBar)
            window.decorView.setSystemUiVisibility(window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        else
            window.decorView.setSystemUiVisibility(0)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, color)
        }
    }

    private fun transparentStatusBar() {
        when {
            // On API 19 to 20 translucency comes from a window flag instead of system UI
            // visibility.
            Build.VERSION.SDK_INT in Build.VERSION_CODES.KITKAT..Build.VERSION_CODES.KITKAT_WATCH -> {
                setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
                window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
            }
        }
    }

    /**
     * Sets bits with OR or clears them with AND NOT. For example, flags 0b0101 with bits 0b0100
     * and on false gives 0b0001. The attributes are reassigned because editing the copy alone does
     * not update the window.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    /**
     * Wrapping lets the Calligraphy interceptor registered in the Application apply the default
     * font during inflation.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * The container is hidden for null, empty or the literal text "null", and the text is assigned
     * in every case.
     */
    protected fun setTextOrHide(view: View, txtView: TextView, text: String?) {
        view.visibility = if (text.isNullOrEmpty() || text == "null") View.GONE else View.VISIBLE
        txtView.text = text
    }

    fun onPermissionDeniedtTakePicture() {
        openSnackAction(false, true)
    }

    fun onPermissionDeniedOpenGallery() {
        openSnackAction(false, false)
    }

    internal fun permissionNeverAskAgainTakePicture() {
        openSnackAction(true, true)
    }

    internal fun permissionNeverAskAgainOpenGallery() {
        openSnackAction(true, false)
    }

    /**
     * The two-argument call resolves to the dispatcher extension, because this member takes three
     * parameters.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The snackbar stays until its action is tapped. If never is true, the action opens the app
     * settings; otherwise it repeats the permission-checked flow, which asks the system again.
     */
    private fun openSnackAction(never: Boolean, takePicture: Boolean) {

        val root = binding.root

        val picture = root.resources.getString(R.string.settings_picture)
        val snackbar = Snackbar
                .make(root, picture, Snackbar.LENGTH_INDEFINITE)

        snackbar.action(R.string.settings, ContextCompat.getColor(
                snackbar.context, R.color.colorPrimary)) {
            if (never) {
                openSettings(takePicture)
            } else {
                if (takePicture) {
                    takePictureWithPermissionCheck()
                } else {
                    openGalleryWithPermissionCheck()
                }
            }
            snackbar.dismiss()
        }
        snackbar.show()
    }

    /**
     * Each call creates a fresh output file and replaces imageFile, so only the latest capture is
     * tracked.
     */
    fun takePicture() {
        // An empty VM policy lets a file:// Uri be handed to the camera app
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        imageFile = FileUtils.createOutputFile()
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile?.file))
        startActivityForResult(intent, EditProfileActivity.REQUEST_IMAGE_CAPTURE)
    }

    /**
     * A single-image picker locked to portrait, with its result returned under
     * RESULT_LOAD_IMAGE_GALLERY.
     */
    fun openGallery() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .forResult(EditProfileActivity.RESULT_LOAD_IMAGE_GALLERY)
    }

    /**
     * Opens this app's details page, and the request code tells onActivityResult which flow to
     * retry on return.
     */
    fun openSettings(takePicture: Boolean) {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, if (takePicture) RESULT_SETTINGS_PICTURE else RESULT_SETTINGS_GALLERY)
    }

    companion object {
        const val RESULT_SETTINGS_PICTURE = 2020
        const val RESULT_SETTINGS_GALLERY = 2021
    }
}
