/*
 * Lets a caller react to check-in, chat, check-in deletion and profile actions for a user pin.
 */
package com.solrivio.android.feature.map

import com.solrivio.domain.entity.UserMap

interface PreDetailDialogListener {
    fun startCheckIn(start: Boolean)
    fun startChat(userMap: UserMap)
    fun deleteCheckIn(pinId: String)
    fun openUserProfile(userMap: UserMap)
}
