/*
 * Robolectric tests that follow the chat features end to end, from the app's start against the
 * stub backend. A Peer is a second account that acts on the backend directly: it sends messages,
 * reads what it received and reads the stored public key. Each test waits on the main looper with
 * waitUntil for background work, and uses holdsFor to check that something does not change. It
 * then checks both the screens and the chat database behind them.
 */
package com.solrivio.android.chat

import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OneSignal
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.chat.detail.ChatDetailActivity
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.db.source.ChatDataBaseSource
import com.solrivio.happypref.pref.SolriVioPref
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigInteger

/** J12–J15 from the app's start against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun mainMakesTheKeyPairOnceFromTheServersPAndGAndUploadsItsPublicKey() {
        val main = signUpAndOpenMain()
        val pref = koin<SolriVioPref>()
        val peer = Peer()
        // The peer's token is used only to read the key stored for this app's user; key generation
        // and upload run in the background after Main opens.
        waitUntil { serverKey(peer.token) != null }
        val keys = pref.keysLiteral
        assertEquals(keys.publicKey, serverKey(peer.token))
        val agreement = call("GET", "/chat-service/keys/agreement", peer.token)
        // Checks public = g^private mod p. g is parsed as decimal, while p and both keys are hex,
        // so mixing up the radix would break the equality.
        assertEquals(BigInteger(agreement.getString("g")).modPow(BigInteger(keys.privateKey, 16), BigInteger(agreement.getString("p"), 16)),
            BigInteger(keys.publicKey, 16))
        main.close()

        // A second start finds the stored pair; for 1.5 s neither the local nor the uploaded
        // public key may change, so no new pair is made or uploaded.
        openMain()
        holdsFor(1500) { pref.keysLiteral.publicKey == keys.publicKey && serverKey(peer.token) == keys.publicKey }
    }

    @Test
    fun theChatTabListsTheSyncedConversationAndATapOpensIt() {
        val peer = peerWhoWrote("Hello from Bob")
        val main = openMain().get()
        openChatTab(main, peer)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The peer's single message makes exactly one conversation row.
        waitUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals(peer.name, row.findViewById<TextView>(R.id.txtName).text.toString())
        assertEquals("Hello from Bob", row.findViewById<TextView>(R.id.txtLastMessage).text.toString())
        row.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, next.component!!.className)
        // The chat screen is told whom to show only through the "user_id" extra.
        assertEquals(peer.id, next.getStringExtra("user_id"))
    }

    @Test
    fun theChatShowsHistoryAndPeerSendsEncryptedAndReceivesLive() {
        val peer = peerWhoWrote("Hello from Bob")
        val chat = openChat(openMain().get(), peer)
        val edit = chat.findViewById<EditText>(R.id.edtMessage)
        val send = chat.findViewById<View>(R.id.btnSendMessage)
        // shown() lists message texts in order; the app user's own messages carry a "me: " prefix,
        // so this expects only the peer's message.
        waitUntil { chat.shown() == listOf("Hello from Bob") }
        // Glide cross-fades from the placeholder to the loaded photo.
        waitUntil { (chat.findViewById<ImageView>(R.id.imgUser).drawable as? TransitionDrawable)?.getDrawable(1) is GlideDrawable }
        assertEquals(peer.name, chat.findViewById<TextView>(R.id.txtUserName).text.toString())

        edit.setText("Hi Bob")
        // Send turns fully opaque once there is text; blank text leaves it at 0.5.
        waitUntil { send.alpha == 1f }
        send.performClick()
        waitUntil { chat.shown().last() == "me: Hi Bob" && edit.text.isEmpty() }
        edit.setText("On my way")
        // The IME done action sends and clears the field just as the button does.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { chat.shown().last() == "me: On my way" && edit.text.isEmpty() }
        // Each pair's second half is the text the peer read; no pair has two equal halves, so
        // neither message travelled as typed.
        val travelled = peer.received(myId())
        assertEquals(listOf("Hi Bob", "On my way"), travelled.map { it.second })
        assertTrue(travelled.none { it.first == it.second })

        peer.send(myId(), "See you")
        waitUntil { chat.shown().last() == "See you" }
        val stored = listOf("Hello from Bob", "Hi Bob", "On my way", "See you")
        // The database keeps plain text in arrival order: history, both sent messages, then the
        // live one.
        waitUntil { koin<ChatDataBaseSource>().getConversation(peer.id).blockingGet().map { it.message } == stored }
    }

    @Test
    fun anOpenedPushOpensMainWhichSyncsAndOpensTheSendersChatAndTheBadgeCountsUntilRead() {
        val peer = peerWhoWrote("Are you there?")
        // Opens a push whose content carries senderId, as a tap would; the app starts Main on the
        // application, read back through its shadow.
        OneSignal.openNotification(JSONObject().put("content", JSONObject().put("senderId", peer.id)))
        val main = launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).get()
        var next: Intent? = null
        // Main itself starts the sender's chat once it has synced, with no tap from the test.
        waitUntil { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(ChatDetailActivity::class.java.name, next!!.component!!.className)
        assertEquals(peer.id, next!!.getStringExtra("user_id"))
        val badge = main.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.nvChat)!!
        assertTrue(badge.isVisible)
        // One unread message from the push conversation.
        assertEquals(1, badge.number)

        val chat = Robolectric.buildActivity(ChatDetailActivity::class.java, next).setup().get()
        waitUntil { chat.shown() == listOf("Are you there?") }
        // The badge hides only after the chat has shown the message.
        waitUntil { !badge.isVisible }
    }
}
