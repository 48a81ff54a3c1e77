/*
 * Supplies the pages of the world profile pager and their tab titles: position 0 is happiest, 1 is
 * strains and 2 is places.
 */
package com.solrivio.android.feature.profile.world

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.solrivio.android.R
import com.solrivio.android.feature.profile.world.happiest.WorldProfileHappiestFragment
import com.solrivio.android.feature.profile.world.places.WorldProfilePlacesFragment
import com.solrivio.android.feature.profile.world.strains.WorldProfileStrainsFragment

class WorldProfileViewPagerAdapter(
    fm: FragmentManager,
    val context: Context
) : FragmentPagerAdapter(fm) {

    /**
     * FragmentPagerAdapter calls this only when a page is not already held by the fragment
     * manager, so each call builds a new instance. Positions outside 0..2 fall back to the
     * happiest page, and the title does the same.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> WorldProfileHappiestFragment.newInstance()
            1 -> WorldProfileStrainsFragment.newInstance()
            2 -> WorldProfilePlacesFragment.newInstance()
            else -> WorldProfileHappiestFragment.newInstance()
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

    /**
     * This count must match the positions handled in getItem and getPageTitle, or tabs will get
     * the fallback page.
     */
    override fun getCount(): Int {
        return 3
    }
}
