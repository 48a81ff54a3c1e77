/*
 * Room entity for one chat, keyed by userId; the messages list is stored in one JSON column
 * through Converters.
 */
package com.solrivio.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime
import java.util.ArrayList

/**
 * lastUpdate has no default, so every construction must pass it.
 */
@Entity(tableName = "chat")
class ChatCache constructor(

    @PrimaryKey
    val userId: String,

    var ownerId: String = "",
    var publicKey: String = "",
    var photoUrl: String = "",
    var name: String = "",

    @ColumnInfo(name = "has_new_message")
    var hasNewMessage: Boolean = false,

    @ColumnInfo(name = "last_update")
    var lastUpdate: DateTime,

    val messages: ArrayList<MessagesCache> = arrayListOf()
)
