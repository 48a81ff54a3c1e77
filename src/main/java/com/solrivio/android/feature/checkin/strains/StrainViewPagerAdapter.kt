/*
 * Supplies three strain tabs to a pager. Positions 0, 1 and 2 map to sativa, indica and hybrid
 * fragments and to titles from string resources.
 */
package com.solrivio.android.feature.checkin.strains

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.solrivio.android.R

class StrainViewPagerAdapter(
    fm: FragmentManager,
    val context: Context
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // These type strings must match the ones StrainFragment checks, or the page observes no
        // list. Positions beyond 2 fall back to hybrid, though getCount limits the pager to three
        // pages.
        return when (position) {
            0 -> StrainFragment.newInstance("sativa")
            1 -> StrainFragment.newInstance("indica")
            2 -> StrainFragment.newInstance("hybrid")
            else -> StrainFragment.newInstance("hybrid")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.sativa)
            1 -> context.getString(R.string.indica)
            2 -> context.getString(R.string.hybrid)
            else -> context.getString(R.string.hybrid)
        }
    }

    override fun getCount(): Int = 3
}
