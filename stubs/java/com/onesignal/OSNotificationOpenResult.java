// Stands in for OneSignal's OSNotificationOpenResult: the opened notification.
package com.onesignal;

public class OSNotificationOpenResult {
    public final OSNotification notification;

    OSNotificationOpenResult(OSNotification notification) {
        this.notification = notification;
    }
}
