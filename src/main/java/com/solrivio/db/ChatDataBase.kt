/*
 * Defines the Room database that holds the chat table and builds it for callers that only need the
 * DAO. createDataBase registers the version 1 to 2 migration, so a database file from version 1 is
 * upgraded when opened.
 */
package com.solrivio.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solrivio.db.conveters.Converters
import com.solrivio.db.dao.ChatDao
import com.solrivio.db.model.ChatCache

@Database(
    entities = [
        ChatCache::class
    ],
    version = 2
)
@TypeConverters(Converters::class)
abstract class ChatDataBase : RoomDatabase() {

    abstract fun chatDao(): ChatDao

    companion object {

        /**
         * Each call builds a new database instance, and the caller gets only its DAO.
         */
        fun createDataBase(context: Context): ChatDao {
            val dataBase = Room
                .databaseBuilder(
                    context,
                    ChatDataBase::class.java,
                    "Chat.db"
                )
                .addMigrations(MIGRATION_1_2)
                .build()

            return dataBase.chatDao()
        }

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A NOT NULL column needs a DEFAULT so that rows already in the table can receive
                // the new column.
                database.execSQL("ALTER TABLE `chat` ADD COLUMN `ownerId` TEXT NOT NULL DEFAULT ''")
            }
        }
    }
}
