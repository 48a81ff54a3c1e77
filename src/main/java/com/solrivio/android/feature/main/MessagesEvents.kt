/*
 * Chat badge states: a new-message count, or everything read.
 */
package com.solrivio.android.feature.main

sealed class MessagesEvents {
    data class NewMessage(val quantity: Int) : MessagesEvents()
    object ReadAll : MessagesEvents()
}
