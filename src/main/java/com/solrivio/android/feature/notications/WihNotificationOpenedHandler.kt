package com.solrivio.android.feature.notications

import android.content.Context

import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import com.solrivio.android.feature.chat.notificaiton.NotificationMapper
import com.solrivio.android.feature.main.MainActivity

/**
 * Handler that handle when user touch notification on status bar
 */
class WihNotificationOpenedHandler(
    val applicationContext: Context
) : OneSignal.NotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenResult?) {
        // A missing result, notification, payload or additional data ends here without opening
        // anything. getJSONObject below throws if there is no "content" object.
        val data = result?.notification?.payload?.additionalData ?: return
        // Get content of notification
        val content = data.getJSONObject("content")
        // Map content to the sender id
        val senderId = NotificationMapper.map(content)
        // Open main screen for the sender
        val intent = MainActivity.launchIntentPush(applicationContext, senderId)
        applicationContext.startActivity(intent)
    }
}
