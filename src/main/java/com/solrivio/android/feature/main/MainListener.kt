/*
 * Callbacks that screens inside MainActivity use to reach it; MainActivity implements each one.
 */
package com.solrivio.android.feature.main

import androidx.fragment.app.Fragment

interface MainListener {
    fun openCheckIn()
    fun setCurrentLocation(lat: Double?, lng: Double?)
    fun openAppSettings()
    fun openUserSettings()
    fun openFragment(fragment: Fragment?)
}
