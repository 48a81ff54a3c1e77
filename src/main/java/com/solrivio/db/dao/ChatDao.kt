/*
 * Room DAO for the chat table; the read queries return Flowable streams that emit again whenever
 * the table changes.
 */
package com.solrivio.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solrivio.db.model.ChatCache
import io.reactivex.Flowable

@Dao
interface ChatDao {

    @Update
    fun updateConversation(conversation: ChatCache)

    /**
     * With REPLACE, inserting a chat whose userId is already stored overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversation(vararg conversation: ChatCache)

    @Query("DELETE FROM chat")
    fun deleteAll()

    @Query("SELECT * FROM chat")
    fun getAllConversations(): Flowable<List<ChatCache>>

    /**
     * userId is the primary key, so this list holds at most one row.
     */
    @Query("SELECT * FROM chat WHERE userId = :userId")
    fun getConversation(userId: String): Flowable<List<ChatCache>>

    @Query("SELECT * FROM chat WHERE ownerId = :ownerId")
    fun getConversationByOwner(ownerId: String): Flowable<List<ChatCache>>

}
