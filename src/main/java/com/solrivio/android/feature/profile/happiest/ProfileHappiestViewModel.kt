/*
 * Tracks which happiest-month page is shown and which arrows are visible, with pages numbered from
 * 0 to lastPageIndex. setLastPageIndex resets to the last page. Clicks move one page within range
 * and emit the new tab, and updateButtons keeps currentPage in line with swipes.
 */
package com.solrivio.android.feature.profile.happiest

import androidx.lifecycle.MutableLiveData

import com.solrivio.android.feature.base.BaseViewModel

class ProfileHappiestViewModel : BaseViewModel() {
    val currentTabLiveData = MutableLiveData<Int>()
    val controlLeftArrowVisibility = MutableLiveData<Boolean>()
    val controlRightArrowVisibility = MutableLiveData<Boolean>()

    private var currentPage = 0
    private var lastPageIndex = 0

    fun setLastPageIndex(lastIndex: Int) {
        lastPageIndex = lastIndex
        currentPage = lastIndex
        // With a single page (index 0), both arrows hide. Otherwise the view starts on the last
        // page, so only the left arrow shows.
        when {
            lastIndex == 0 -> {
                controlLeftArrowVisibility.value = false
                controlRightArrowVisibility.value = false
            }
            else -> {
                controlLeftArrowVisibility.value = true
                controlRightArrowVisibility.value = false
            }
        }
    }

    fun onRightClick() {
        if (currentPage + 1 <= lastPageIndex) {
            val tab = currentPage + 1
            currentPage = tab
            currentTabLiveData.value = tab
            updateButtons(tab)
        }
    }

    fun onLeftClick() {
        if (currentPage - 1 >= 0) {
            val tab = currentPage - 1
            currentPage = tab
            currentTabLiveData.value = tab
            updateButtons(tab)
        }
    }

    fun updateButtons(selectedPosition: Int) {
        // For example, with lastPageIndex 2, position 2 hides right and shows left, while position
        // 0 shows right and hides left.
        val showRight = selectedPosition >= lastPageIndex
        val showLeft = selectedPosition <= 0
        currentPage = selectedPosition
        controlRightArrowVisibility.value = !showRight
        controlLeftArrowVisibility.value = !showLeft
    }
}
