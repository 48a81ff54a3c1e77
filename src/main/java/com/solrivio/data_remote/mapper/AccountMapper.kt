/*
 * Reads the privacy flag, first name and photo of the nested user into a UserAccount, with a null
 * photo becoming an empty string.
 */
package com.solrivio.data_remote.mapper

import com.solrivio.data_remote.model.ResulUserPayload
import com.solrivio.domain.entity.UserAccount

object AccountMapper {

    fun map(payload: ResulUserPayload): UserAccount =
        UserAccount(payload.resultUser.isPrivate, payload.resultUser.firstName, payload.resultUser.photo?: "")
}
