/*
 * Plain class, so equality is by reference; only message is mutable.
 */
package com.solrivio.domain.entity

import java.util.Date

class ChatMessage(
    val userId: String,
    var message: String,
    val type: String,
    val isMine: Boolean,
    val date: Date,
    val photoUrl: String? = ""
)
