/*
 * Robolectric tests of the branches the chat features rely on: the empty list, the result passed
 * back from a chat, when send is enabled, the unread badge, the filtering of messages per
 * conversation, an unknown user, and a live message that cannot be read. Each test starts the app
 * against the stub backend through shared helpers, drives views directly and waits on the main
 * looper. Where something must not happen, holdsFor keeps checking for a set time.
 */
package com.solrivio.android.chat

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.chat.detail.ChatDetailActivity
import com.solrivio.db.source.ChatDataBaseSource
import com.solrivio.holdsFor
import com.solrivio.koin
import com.solrivio.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The rules and branches the chat jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun withoutConversationsTheChatTabShowsTheEmptyState() {
        val main = signUpAndOpenMain().get()
        main.tab(R.id.nvChat)
        // With no conversation, the empty layout shows and the list is gone.
        waitUntil { main.findViewById<View>(R.id.layoutEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun backFromAChatTheListShowsItsNewLastMessage() {
        val peer = peerWhoWrote("Hi there")
        val main = openMain().get()
        val chat = openChat(main, peer)
        waitUntil { chat.shown().isNotEmpty() }
        chat.findViewById<EditText>(R.id.edtMessage).setText("Bye")
        chat.findViewById<View>(R.id.btnSendMessage).performClick()
        waitUntil { chat.shown().last() == "me: Bye" }
        chat.onBackPressed()
        // Robolectric does not deliver results between activities built separately, so the chat's
        // result and intent are handed to Main by hand.
        shadowOf(main).receiveResult(chat.intent, shadowOf(chat).resultCode, shadowOf(chat).resultIntent)
        val row = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Safe calls keep the wait going while the row is not yet bound, since a null text reads
        // as "null".
        waitUntil { row.getChildAt(0)?.findViewById<TextView>(R.id.txtLastMessage)?.text.toString() == "Bye" }
    }

    @Test
    fun sendIsAvailableOnlyWithTextABlankSendOnlyClearsTheFieldAndEnterSendsOnce() {
        val peer = peerWhoWrote("Hi there")
        val chat = openChat(openMain().get(), peer)
        val edit = chat.findViewById<EditText>(R.id.edtMessage)
        val send = chat.findViewById<View>(R.id.btnSendMessage)
        waitUntil { chat.shown().isNotEmpty() }
        edit.setText("x")
        waitUntil { send.alpha == 1f }
        edit.setText("   ")
        // Text with only spaces counts as no text.
        waitUntil { send.alpha == 0.5f }
        send.performClick()
        // A click on blank text clears the field but adds no message.
        waitUntil { edit.text.isEmpty() }
        holdsFor(500) { chat.shown() == listOf("Hi there") }
        // received fails while the peer got nothing, so here nothing was sent.
        assertTrue(runCatching { peer.received(myId()) }.isFailure)

        edit.setText("Typed")
        // A single Enter press is a down event and an up event; the app must send once, not once
        // per event.
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        waitUntil { chat.shown().last() == "me: Typed" }
        // No second copy appears from the up event.
        holdsFor(500) { chat.shown().size == 2 }
        assertEquals(listOf("Typed"), peer.received(myId()).map { it.second })
    }

    @Test
    fun liveMessagesRaiseTheBadgeWhichTheChatTabClears() {
        val (main, peer) = liveMain()
        val stored = { koin<ChatDataBaseSource>().getConversation(peer.id).blockingGet().size }
        val badge = main.findViewById<BottomNavigationView>(R.id.nav_view).getOrCreateBadge(R.id.nvChat)
        peer.send(myId(), "One")
        // Each stored live message adds one to the badge: 1 after "One", 2 after "Two".
        waitUntil { stored() == 1 && badge.isVisible && badge.number == 1 }
        peer.send(myId(), "Two")
        waitUntil { stored() == 2 && badge.number == 2 }
        main.tab(R.id.nvChat)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Opening the chat tab hides the badge, and the row shows the newest message.
        waitUntil { !badge.isVisible && list.childCount == 1 }
        assertEquals("Two", list.getChildAt(0).findViewById<TextView>(R.id.txtLastMessage).text.toString())
    }

    @Test
    fun anOpenChatShowsOnlyItsUsersMessagesWhileOthersAreStored() {
        val (main, bob) = liveMain()
        val carol = Peer()
        bob.send(myId(), "From Bob")
        waitUntil { koin<ChatDataBaseSource>().getConversation(bob.id).blockingGet().isNotEmpty() }
        val chat = Robolectric.buildActivity(ChatDetailActivity::class.java,
            ChatDetailActivity.launchIntent(main, bob.id)).setup().get()
        waitUntil { chat.shown() == listOf("From Bob") }
        carol.send(myId(), "From Carol")
        // Carol's message is stored under her id, yet Bob's open chat keeps showing only Bob's
        // messages.
        waitUntil { koin<ChatDataBaseSource>().getConversation(carol.id).blockingGet().map { it.message } == listOf("From Carol") }
        bob.send(myId(), "Again Bob")
        waitUntil { chat.shown() == listOf("From Bob", "Again Bob") }
    }

    @Test
    fun aChatWithAnUnknownUserCloses() {
        val main = signUpAndOpenMain().get()
        val chat = Robolectric.buildActivity(ChatDetailActivity::class.java,
            ChatDetailActivity.launchIntent(main, "u-nobody")).setup().get()
        waitUntil { chat.isFinishing }
        // An id the backend does not know closes the chat with RESULT_CANCELED, so the caller gets
        // no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chat).resultCode)
    }

    @Test
    fun aLiveMessageThatCannotBeReadStopsNoLaterOne() {
        val (_, peer) = liveMain()
        // This account exists only through a raw sign-in call; no app ever made or uploaded a key
        // pair for it.
        val keyless = call("POST", "/auth-service/auth/facebook/signin", null,
            JSONObject().put("token", "stub-fb:keyless-${UUID.randomUUID()}@example.com"))
        call("POST", "/chat-service/chat/messages", keyless.getString("token"),
            JSONObject().put("body", "no key to read me").put("type", "text").put("recipientId", myId()))
        val stored = { id: String -> koin<ChatDataBaseSource>().getConversation(id).blockingGet().map { it.message } }
        // For 1.5 s, nothing from the keyless sender is stored.
        holdsFor(1500) { stored(keyless.getString("userId")).isEmpty() }
        peer.send(myId(), "Still here")
        // The peer's later message still arrives, so the failure did not end the live message
        // stream.
        waitUntil { stored(peer.id) == listOf("Still here") }
    }
}
