/*
 * One stored chat message, kept as JSON inside a ChatCache row.
 */
package com.solrivio.db.model

import java.util.Date

class MessagesCache constructor(

    val text: String,
    val type: String,
    val date: Date,
    val isMine: Boolean
)
