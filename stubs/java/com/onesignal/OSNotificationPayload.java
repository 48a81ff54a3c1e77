// Stands in for OneSignal's OSNotificationPayload: the sender's additional data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public final JSONObject additionalData;

    OSNotificationPayload(JSONObject additionalData) {
        this.additionalData = additionalData;
    }
}
