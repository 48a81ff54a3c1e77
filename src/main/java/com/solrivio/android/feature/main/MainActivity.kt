/*
 * Hosts the main screen: a bottom navigation bar of tab items, a container that swaps tab
 * fragments, and a check-in button placed over the disabled middle menu slot. Nav selections and
 * container changes feed each other, and gotoTab stops the loop by skipping the tab already shown.
 * On creation it wires listeners, starts view-model work and observes live data for the chat
 * badge, logout and chats opened from a push. Child screens call back through MainListener, which
 * also supplies the location that check-in needs.
 */
package com.solrivio.android.feature.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.badge.BadgeDrawable
import com.onesignal.OneSignal
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivityMainBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.chat.detail.ChatDetailActivity
import com.solrivio.android.feature.checkin.CheckInActivity
import com.solrivio.android.feature.settings.SettingsActivity
import com.solrivio.android.feature.sign.SignActivity
import com.solrivio.rxbus.RxBus
import com.solrivio.rxbus.event.MapUpdateEvent
import kotlinx.android.synthetic.main.activity_main.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainActivity : BaseActivity<ActivityMainBinding>(), MainListener {

    private val viewModel: MainViewModel by lazy {
        getViewModel<MainViewModel>()
    }

    /**
     * Resolved from Koin on first use; here it only posts a map update after a successful
     * check-in.
     */
    private val rxBus: RxBus by lazy{
        getKoin().get<RxBus>()
    }

    /**
     * Last location reported through setCurrentLocation; the check-in button does nothing while
     * either value is null.
     */
    var lat: Double? = null
    var lng: Double? = null

    private var currentFragmentTag = ""
    /**
     * Badge on the chat item, created hidden in setupBottomNavigation and driven by
     * messageEventLiveData.
     */
    private var notificationBadge: BadgeDrawable? = null

    companion object {
        val MESSAGE_USER_ID = "message_user_id"
        const val RESULT_CHECKIN = 0x1071
        val RESULT_LIST_CHAT = 0x107E

        /**
         * The two flags clear the existing task, so this activity becomes the root of a new one.
         */
        fun launchIntent(context: Context) = Intent(context, MainActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        /**
         * Same flags as launchIntent, plus a user id that onCheckNotification reads and passes on
         * as roomTo.
         */
        fun launchIntentPush(context: Context, messageUserId: String) =
            Intent(context, MainActivity::class.java).apply {
                this.putExtra(MESSAGE_USER_ID, messageUserId)
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(
            this,
            R.layout.activity_main
        )

        this.binding = binding

        // Setting the lifecycle owner lets the layout's LiveData bindings update while this
        // activity is active.
        this.binding.viewModel = viewModel
        this.binding.lifecycleOwner = this

        bindListener()

        setupViewModel()

        setupBottomNavigation()

        // Runs only on first creation, so a recreated activity does not reset to tab 0 or reset
        // the status bar.
        if (savedInstanceState == null) {
            this.containerView.setCurrentFragment(0)
            setTransparentStatusBar()
        }

    }

    private fun setupBottomNavigation() {
        nav_view.background = null
        // The middle slot sits under the check-in button
        nav_view.menu.getItem(2).isEnabled = false
        notificationBadge = nav_view.getOrCreateBadge(R.id.nvChat)
        notificationBadge?.isVisible = false

        // Each tab item sets its status bar colour and then loads its tab; true marks the item
        // selected, and unknown ids return false and stay unselected.
        nav_view.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nvMap -> {
                    changeStatusBar(0)
                    gotoTab(0)
                    true
                }
                R.id.nvChat -> {
                    changeStatusBar(1)
                    gotoTab(1)
                    true
                }
                R.id.nvWorld -> {
                    changeStatusBar(2)
                    gotoTab(2)
                    true
                }
                R.id.nvProfile -> {
                    changeStatusBar(3)
                    gotoTab(3)
                    true
                }
                else -> false
            }
        }
    }

    private fun setupViewModel() {
        OneSignal.clearOneSignalNotifications()

        viewModel.generateKeys()
        viewModel.getUserInfo()

        onCheckNotification()

        // Hands the current OneSignal subscription user id to the view model.
        val userId = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId

        viewModel.setOneSignal(userId )

        // NewMessage shows the badge with its count, so quantity 3 shows 3; ReadAll hides the
        // badge.
        viewModel.messageEventLiveData.observe(this) {
            when(it){
                is MessagesEvents.NewMessage -> {
                    notificationBadge?.isVisible = true
                    notificationBadge?.number = it.quantity
                }
                MessagesEvents.ReadAll -> {
                    notificationBadge?.isVisible = false
                }
            }
        }

        // On true, opens the sign screen and finishes this one so Back cannot return here.
        viewModel.logoutLiveData.observe(this) {
            if(it){
                startActivity(SignActivity.launchIntent(this))
                finish()
            }
        }

        viewModel.newMessageFromNotificaiton.observe(this) {
            startActivity(ChatDetailActivity.launchIntent(this, it))
        }
    }

    private fun onCheckNotification() {
        val userId = intent?.getStringExtra(MESSAGE_USER_ID)
        // Removing the extra means a later onCreate with the same intent sees no id.
        intent.removeExtra(MESSAGE_USER_ID)
        viewModel.getOldMessages(roomTo = userId)
    }

    private fun bindListener() {
        // A container change selects the matching nav item, which fires the item listener; gotoTab
        // then finds the same position already loaded and does nothing.
        this.containerView.setOnChangeListener {
            this.setCurrentTab(it)
        }

        // With a known location, selects the map tab, clears that tab's fragment stack and opens
        // check-in, expecting a result under RESULT_CHECKIN.
        this.btnCheckIn.setOnClickListener {
            if (lat != null && lng != null) {
                this.setCurrentTab(0)
                this.containerView.currentFragment?.cleanStack()
                val intent = CheckInActivity.launchIntent(this, lat!!, lng!!)
                startActivityForResult(intent, RESULT_CHECKIN)
            }
        }
    }

    private fun setCurrentTab(position: Int): Unit {
        // Positions 0 to 2 map to their items; any other value, including a negative one, selects
        // the profile tab.
        nav_view.selectedItemId = when (position) {
            0 -> R.id.nvMap
            1 -> R.id.nvChat
            2 -> R.id.nvWorld
            else -> R.id.nvProfile
        }
    }

    /**
     * Forwards only when both a current tab fragment and the given fragment exist; otherwise the
     * call is ignored.
     */
    override fun openFragment(fragment: Fragment?) {
        this.containerView.currentFragment?.let {
            fragment?.let {
                this.containerView.currentFragment?.openFragment(it)
            }
        }
    }

    /**
     * The map tab gets a transparent status bar; every other tab gets the green one.
     */
    private fun changeStatusBar(position: Int) {
        if (position == 0) {
            setTransparentStatusBar()
        } else {
            setTransparentStatusBar(R.color.color_green)
        }
    }

    private fun gotoTab(position: Int) {
        // Reselecting the tab already shown keeps its fragment stack instead of reloading it.
        if (this.containerView.currentFragment == null || this.containerView.currentPosition != position) {
            this.containerView.setCurrentFragment(position)
        }
    }

    override fun openCheckIn() {
        // Goes through the button's click handler, so the same location check applies.
        this.btnCheckIn.callOnClick()
    }

    override fun setCurrentLocation(lat: Double?, lng: Double?) {
        this.lat = lat
        this.lng = lng
    }

    override fun onBackPressed() {
        // Back first pops inside the current tab; if nothing was popped, another tab returns to
        // the map, and only the map tab falls through to the default exit.
        if (this.containerView.currentFragment?.popFragment() != true) {
            if (this.containerView.currentPosition != 0) {
                this.gotoTab(0)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful check-in posts MapUpdateEvent; every other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RESULT_CHECKIN -> {
                    rxBus.post(MapUpdateEvent())
                }
            }
        }
    }

    override fun openAppSettings() {
        // Opens the system app-details page for this package.
        Intent().run {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
            startActivityForResult(this, 0x3D7)
        }
    }

    override fun openUserSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }
}
