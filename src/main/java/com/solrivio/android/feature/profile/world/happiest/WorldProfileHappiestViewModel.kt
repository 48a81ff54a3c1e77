/*
 * Keeps the selected month page within 0..lastPageIndex and publishes which arrows to show. It
 * also publishes page requests for arrow clicks. Arrow clicks and pager swipes both end in
 * updateButtons, so currentPage stays in step whichever way the page changed. Each new list resets
 * the selection to the last page.
 */
package com.solrivio.android.feature.profile.world.happiest

import androidx.lifecycle.MutableLiveData
import com.solrivio.android.feature.base.BaseViewModel

class WorldProfileHappiestViewModel : BaseViewModel() {

    private var lastPageIndex: Int = 0
    private var currentPage = lastPageIndex
    val currentTabLiveData = MutableLiveData<Int>()
    val controlLeftArrowVisibility = MutableLiveData<Boolean>()
    val controlRightArrowVisibility = MutableLiveData<Boolean>()

    /**
     * The selection starts on the newest page. With one page (lastIndex 0) both arrows are hidden.
     * Otherwise only the left arrow shows, since there is nothing to the right.
     */
    fun setLastPageIndex(lastIndex: Int) {
        this.lastPageIndex = lastIndex
        this.currentPage = lastPageIndex
        if (lastIndex == 0) {
            controlLeftArrowVisibility.value = false
            controlRightArrowVisibility.value = false
        } else {
            controlLeftArrowVisibility.value = true
            controlRightArrowVisibility.value = false
        }
    }

    fun onRightClick() {
        val selectedPosition = currentPage + 1
        // A right click on the last page is ignored, so the selection never passes lastPageIndex.
        if (selectedPosition <= lastPageIndex) {
            currentPage = selectedPosition
            currentTabLiveData.value = selectedPosition
            updateButtons(selectedPosition)
        }
    }

    fun onLeftClick() {
        val selectedPosition = currentPage - 1
        // A left click on the first page is ignored, so the selection never drops below 0.
        if (selectedPosition >= 0) {
            currentPage = selectedPosition
            currentTabLiveData.value = selectedPosition
            updateButtons(selectedPosition)
        }
    }

    /**
     * With lastPageIndex 11, position 0 shows only the right arrow, 11 shows only the left, and 5
     * shows both.
     */
    fun updateButtons(selectedPosition: Int) {
        val lastPage = selectedPosition >= lastPageIndex
        val firstPage = selectedPosition <= 0
        currentPage = selectedPosition
        controlRightArrowVisibility.value = !lastPage
        controlLeftArrowVisibility.value = !firstPage
    }
}
