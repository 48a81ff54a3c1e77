/*
 * Gates getCurrentLocation behind both location permissions. The check function either calls it
 * directly or requests the permissions with a fixed request code. The result function matches that
 * code and routes the outcome to the granted, denied or never-ask-again handlers.
 */
@file:JvmName("MapFragmentPermissionsDispatcher")

package com.solrivio.android.feature.map

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_GETCURRENTLOCATION = 2

private val PERMISSION_GETCURRENTLOCATION =
    arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

fun MapFragment.getCurrentLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_GETCURRENTLOCATION)) {
        getCurrentLocation()
    } else {
        requestPermissions(
            PERMISSION_GETCURRENTLOCATION,
            REQUEST_GETCURRENTLOCATION
        )
    }
}

fun MapFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Results with any other request code are ignored.
    when (requestCode) {
        REQUEST_GETCURRENTLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                getCurrentLocation()
            } else {
                // After a denial, no rationale being due means the user chose never ask again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_GETCURRENTLOCATION
                    )
                ) {
                    permissionNeverAskAgain()
                } else {
                    permissionDenied()
                }
            }
        }
    }
}
