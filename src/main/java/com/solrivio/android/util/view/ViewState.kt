/*
 * Holds a sealed UI state, either Show with data or an Error that has no data.
 */
package com.solrivio.android.util.view

sealed class ViewState<out T> {
    data class Show<T>(val data: T) : ViewState<T>()
    object Error : ViewState<Nothing>()
}
