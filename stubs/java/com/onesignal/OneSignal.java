// Stands in for the OneSignal push SDK: keeps the init settings, the opened-notification handler and the external user id.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;

import org.json.JSONObject;

public class OneSignal {
    /** The subscription (player) id the stand-in reports; tests may change it. */
    public static String stubUserId = "stub-onesignal-player";

    private static Context appContext;
    private static NotificationOpenedHandler openedHandler;
    private static OSInFocusDisplayOption inFocusDisplay;
    private static String externalUserId;

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static class Builder {
        private final Context context;
        private NotificationOpenedHandler handler;
        private OSInFocusDisplayOption display;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            display = option;
            return this;
        }

        public void init() {
            appContext = context.getApplicationContext();
            openedHandler = handler;
            inFocusDisplay = display;
        }
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void setExternalUserId(String id) {
        externalUserId = id;
    }

    /** Stand-in only: the id last given to setExternalUserId. */
    public static String getExternalUserId() {
        return externalUserId;
    }

    public static void clearOneSignalNotifications() {
        if (appContext != null) {
            ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState(new OSSubscriptionState(stubUserId));
    }

    /**
     * Stand-in only: the user opens a push whose additional data is the given JSON; the handler
     * given at init gets it, as the device would hand it over. Call on the main thread.
     */
    public static void openNotification(JSONObject additionalData) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenResult(new OSNotification(new OSNotificationPayload(additionalData))));
        }
    }
}
