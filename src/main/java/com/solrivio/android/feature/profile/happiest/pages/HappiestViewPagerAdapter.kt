/*
 * Supplies one HappiestFragment page per month entry, and every page gets the same user id.
 * FragmentPagerAdapter calls getItem only when it has no fragment yet for a position, and getCount
 * follows the size of the list.
 */
package com.solrivio.android.feature.profile.happiest.pages

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.solrivio.domain.entity.HappiesMonthYearList

class HappiestViewPagerAdapter(
    fm: FragmentManager
    , val context: Context
    , val happiest: List<HappiesMonthYearList>,
    val userId: String
) :
    FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return HappiestFragment.newInstance(
            happiest[position],
            userId
        )
    }

    override fun getCount(): Int = happiest.size
}
