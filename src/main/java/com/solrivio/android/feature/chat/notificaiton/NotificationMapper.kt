/*
 * Returns the payload's senderId string, and getString throws JSONException when that key is
 * absent.
 */
package com.solrivio.android.feature.chat.notificaiton

import org.json.JSONObject

object NotificationMapper {

  fun map(payload: JSONObject): String {
    return payload.getString("senderId")
  }

}
