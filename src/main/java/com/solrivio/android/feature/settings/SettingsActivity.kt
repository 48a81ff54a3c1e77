/*
 * Hosts the settings screen. It sets the activity layout and, on a first launch only, places a
 * SettingsFragment into the frag_container view.
 */
package com.solrivio.android.feature.settings

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.solrivio.android.R

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) setUpSettings()
    }

    /**
     * add puts the fragment in the container, and commit schedules the transaction rather than
     * running it at once.
     */
    private fun setUpSettings() {
        val settingsFragment: Fragment = SettingsFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.frag_container, settingsFragment)
            show(settingsFragment)
        }.commit()
    }
}
