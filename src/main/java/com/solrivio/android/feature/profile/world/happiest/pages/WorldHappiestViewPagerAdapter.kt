/*
 * Supplies a ViewPager with one WorldHappiestFragment per entry of happiest, in list order, with
 * the page count equal to the list size.
 */
package com.solrivio.android.feature.profile.world.happiest.pages

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.solrivio.domain.entity.HappiesMonthYearList

class WorldHappiestViewPagerAdapter(fm: FragmentManager, val context: Context, val happiest: List<HappiesMonthYearList>) : FragmentPagerAdapter(fm) {

    /**
     * The pager asks only for positions below getCount(), so the index stays in bounds while the
     * list keeps its size.
     */
    override fun getItem(position: Int): Fragment = WorldHappiestFragment.newInstance(happiest[position])

    override fun getCount(): Int = happiest.size
}
