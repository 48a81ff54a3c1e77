/*
 * Supplies the three profile tabs to a ViewPager. Each position maps to a fragment built for the
 * same user id and to a matching localized title. Any position outside 0 to 2 falls back to the
 * happiest fragment and title, so getItem and getPageTitle stay in step.
 */
package com.solrivio.android.feature.profile

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.solrivio.android.R
import com.solrivio.android.feature.profile.happiest.ProfileHappiestFragment
import com.solrivio.android.feature.profile.places.ProfilePlacesFragment
import com.solrivio.android.feature.profile.strains.ProfileStrainsFragment

class ProfileViewPagerAdapter(fm: FragmentManager, val context: Context, val userId: String) : FragmentPagerAdapter(fm) {

    /**
     * Must match the number of cases handled in getItem and getPageTitle.
     */
    override fun getCount() = 3
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ProfileHappiestFragment.newInstance(userId)
            1 -> ProfileStrainsFragment.newInstance(userId)
            2 -> ProfilePlacesFragment.newInstance(userId)
            else -> ProfileHappiestFragment.newInstance(userId)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.happiest)
            1 -> context.getString(R.string.strains)
            2 -> context.getString(R.string.places)
           else -> context.getString(R.string.happiest)
        }
    }

}
