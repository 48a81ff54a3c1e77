/*
 * Gates BaseActivity's camera and gallery actions behind runtime permissions. Each check runs the
 * action at once when every listed permission is held; otherwise it requests them under its own
 * request code. BaseActivity forwards the system result to onRequestPermissionsResult, which maps
 * the code back and runs the action when the permissions are granted. When they are denied, it
 * reports either a plain denial or a never-ask-again state.
 */
@file:JvmName("BaseActivityPermissionsDispatcher")

package com.solrivio.android.feature

import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import permissions.dispatcher.PermissionUtils

/**
 * Request codes 1 and 0 separate the two flows; results with any other code are ignored.
 */
private const val REQUEST_TAKEPICTURE = 1
private val PERMISSION_TAKEPICTURE = arrayOf<String>(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.CAMERA"
)

private const val REQUEST_OPENGALLERY = 0

private val PERMISSION_OPENGALLERY = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

internal fun <T : ViewDataBinding> BaseActivity<T>.takePictureWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_TAKEPICTURE)) {
        takePicture()
    } else {
        ActivityCompat.requestPermissions(this,
            PERMISSION_TAKEPICTURE, REQUEST_TAKEPICTURE)
    }
}

internal fun <T : ViewDataBinding> BaseActivity<T>.openGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENGALLERY)) {
        openGallery()
    } else {
        ActivityCompat.requestPermissions(this,
            PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }
}

/**
 * Must receive the same request code the check used, or the result falls through both branches
 * silently.
 */
internal fun <T : ViewDataBinding> BaseActivity<T>.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQUEST_TAKEPICTURE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            takePicture()
        } else {
            // After a denial, a false rationale means the system will no longer show the dialog,
            // so only the settings screen can grant access.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_TAKEPICTURE)) {
                permissionNeverAskAgainTakePicture()
            } else {
                onPermissionDeniedtTakePicture()
            }
        }
    } else if (requestCode == REQUEST_OPENGALLERY) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            openGallery()
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENGALLERY)) {
                permissionNeverAskAgainOpenGallery()
            } else {
                onPermissionDeniedOpenGallery()
            }
        }
    }
}
