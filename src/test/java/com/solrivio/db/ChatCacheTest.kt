/*
 * Resolves the chat source from Koin inside a Robolectric app rule and checks what later reads
 * return after each kind of write: a sent then a received message, a synced batch of old messages,
 * and a batch of received ones. Each test first stores "me" under the "id" preference before
 * touching the source. The last test shifts the Joda clock to find when checkUpdateUser flips from
 * false to true for a sender just written.
 */
package com.solrivio.db

import com.solrivio.AppRule
import com.solrivio.db.source.ChatDataBaseSource
import com.solrivio.domain.entity.ChatMessage
import com.solrivio.domain.entity.OldMessages
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.koin
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Conversations kept in Room through ChatDataBaseSourceImpl, as the chat screens read them. */
@RunWith(RobolectricTestRunner::class)
class ChatCacheTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun messagesAppendToOneConversationPerUser() {
        koin<SolriVioPref>().set("id", "me")
        val source = koin<ChatDataBaseSource>()

        // Only the sent message carries the peer's display name and photo, so the conversation
        // name "Bob" checked below can come only from this write.
        source.addSentMessage(ChatMessage("bob", "hello", "text", true, Date(1000)), "Bob", "http://photo")
            .blockingSubscribe()
        source.addReceivedMessage(ChatMessage("bob", "hi back", "text", false, Date(2000))).blockingSubscribe()

        val messages = source.getConversation("bob").blockingGet()
        // Messages come back in write order, which here is also date order (1000 ms, then 2000
        // ms).
        assertEquals(listOf("hello", "hi back"), messages.map { it.message })
        assertEquals(listOf(true, false), messages.map { it.isMine })

        val list = source.getAllConversations().blockingGet()
        // Both messages share peer "bob", so they fold into a single conversation whose last
        // message and date come from the later write at 2000 ms.
        assertEquals("bob", list.single().id)
        assertEquals("Bob", list.single().name)
        assertEquals("hi back", list.single().lastMessage)
        assertEquals(Date(2000), list.single().date)
    }

    @Test
    fun syncedOldMessagesMarkTheConversationNew() {
        koin<SolriVioPref>().set("id", "me")
        val source = koin<ChatDataBaseSource>()
        val old = listOf(ChatMessage("ann", "are you there?", "text", false, Date(500)))

        // A synced batch for a peer with no prior conversation creates it under the given name and
        // flags it as holding a new message.
        source.updateConversationOldMessages(OldMessages("ann", "http://ann", "Ann", old)).blockingAwait()

        val item = source.getAllConversations().blockingGet().single()
        assertEquals("Ann", item.name)
        assertTrue(item.hasNewMessage)
        assertEquals("are you there?", source.getConversation("ann").blockingGet().single().message)
    }

    @Test
    fun aBatchOfReceivedMessagesIsStoredAndItsSenderStaysFreshForADay() {
        koin<SolriVioPref>().set("id", "me")
        val source = koin<ChatDataBaseSource>()
        // Two messages from "cy" in one call land in the same conversation, in list order.
        source.updateConversations(listOf(ChatMessage("cy", "first", "text", false, Date(1000)),
            ChatMessage("cy", "second", "text", false, Date(2000)))).blockingAwait()

        assertEquals(listOf("first", "second"), source.getConversation("cy").blockingGet().map { it.message })
        // Moves Joda's clock 10 minutes past real time; the sender was just stored, so no update
        // is due yet.
        DateTimeUtils.setCurrentMillisOffset(10 * 60_000L)
        try {
            assertFalse(source.checkUpdateUser("cy").blockingFirst())
            // 25 hours after the write, past a full day, checkUpdateUser turns true.
            DateTimeUtils.setCurrentMillisOffset(25 * 3_600_000L)
            assertTrue(source.checkUpdateUser("cy").blockingFirst())
        } finally {
            // Restores the system clock even when an assertion fails, so later tests in the same
            // JVM do not run with a shifted clock.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }
}
