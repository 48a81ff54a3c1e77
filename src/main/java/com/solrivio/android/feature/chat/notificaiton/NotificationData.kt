/*
 * Pairs a type string with an untyped payload value.
 */
package com.solrivio.android.feature.chat.notificaiton

data class NotificationData constructor(val type: String, val data: Any)
