/*
 * Account-settings calls: reading the UserAccount, changing profile, name, privacy and password,
 * uploading a profile image file whose result is a String, logging out, and registering a device
 * id with an allow flag.
 */
package com.solrivio.data_remote.source

import com.solrivio.domain.entity.UserAccount

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

interface SettingsDataSource {

    fun getUserAccount(userId: String): Single<UserAccount>

    fun updateUserProfile(userId: String, imgUrl: String, name: String): Completable

    fun changeName(userId: String, name: String): Completable

    fun changePrivacy(userId: String, isPrivate: Boolean): Completable

    fun changePassword(userId: String, current: String, newPassword: String): Completable

    fun uploadUserProfileImage(file: File): Single<String>

    fun logout(): Completable

    fun registerDeviceId(deviceId: String, isAllow: Boolean): Completable
}
