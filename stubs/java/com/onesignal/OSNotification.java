// Stands in for OneSignal's OSNotification: its payload.
package com.onesignal;

public class OSNotification {
    public final OSNotificationPayload payload;

    OSNotification(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
