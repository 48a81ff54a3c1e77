/*
 * Sends account and settings changes to ServerApi and reads the user's account. Most methods build
 * a small JSON body and return the API's Completable. The account read, password, name and profile
 * updates and the image upload go through mapNetworkErrorsEvents with rxBus. Device registration,
 * logout and privacy changes return the API stream unchanged. The image upload emits only the
 * uploaded file's URL.
 */
package com.solrivio.data_remote.source_impl

import com.google.gson.JsonObject
import com.solrivio.data_remote.api.ServerApi
import com.solrivio.data_remote.backend.mapNetworkErrorsEvents
import com.solrivio.data_remote.mapper.AccountMapper
import com.solrivio.data_remote.source.SettingsDataSource
import com.solrivio.domain.entity.UserAccount
import com.solrivio.rxbus.RxBus
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class SettingsDataSourceImpl(private val serverApi: ServerApi, private val rxBus: RxBus) : SettingsDataSource {

    override fun registerDeviceId(deviceId: String, isAllow: Boolean): Completable {
        // The pushEnabled key carries isAllow alongside the device id.
        val json = JsonObject()
        json.addProperty("deviceId", deviceId)
        json.addProperty("pushEnabled", isAllow)
        return serverApi.registerDeviceId(json)
    }

    override fun logout(): Completable {
        return serverApi.logout()
    }

    override fun changePrivacy(userId: String, isPrivate: Boolean): Completable {
        val jsonObject = JsonObject()
        jsonObject.addProperty("isPrivate", isPrivate)
        return serverApi.changePrivacy(userId, jsonObject)
    }

    override fun getUserAccount(userId: String): Single<UserAccount> {
        return serverApi.getUser(userId)
                .map { AccountMapper.map(it) }
                .mapNetworkErrorsEvents(rxBus)
    }

    override fun changePassword(userId: String, current: String, newPassword: String): Completable {
        val jsonObject = JsonObject()
        jsonObject.addProperty("currentPassword", current)
        jsonObject.addProperty("newPassword", newPassword)

        return serverApi.updatePassword(userId, jsonObject)
                .mapNetworkErrorsEvents(rxBus)
    }

    override fun changeName(userId: String, name: String): Completable {
        val jsonObject = JsonObject()
        jsonObject.addProperty("firstName", name)
        jsonObject.addProperty("lastName", name)
        return serverApi.changeUserName(userId, jsonObject)
                .mapNetworkErrorsEvents(rxBus)
    }

    override fun updateUserProfile(userId: String, imgUrl: String, name: String): Completable {
        val jsonObject = JsonObject()
        jsonObject.addProperty("displayName", name)

        // An empty imgUrl leaves the photo key out, so only displayName is sent; any non-empty
        // value is sent as photo.
        if (imgUrl.isNotEmpty()) {
            jsonObject.addProperty("photo", imgUrl)
        }

        return serverApi.updateUser(userId, jsonObject)
                .mapNetworkErrorsEvents(rxBus)
    }

    override fun uploadUserProfileImage(file: File): Single<String> {
        val reqFile = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("file", "file", reqFile)

        // Only the url of the response's file object is emitted, so callers get a plain String.
        return serverApi.uploadImage(body)
                .map { it.file.url }
                .mapNetworkErrorsEvents(rxBus)

    }

}
