/*
 * Wraps the remote settings source for profile editing and keeps a local copy of the user's name
 * and photo in preferences. Every remote call sends the "id" stored in preferences. The cached
 * "user_name" and "user_photo" are written only after the server call succeeds, so getUserInfo,
 * which reads only that cache, shows the last successful update.
 */
package com.solrivio.data

import com.solrivio.data_remote.source.SettingsDataSource
import com.solrivio.domain.entity.UserInfo
import com.solrivio.domain.repository.ChangeUserInfosRepository
import com.solrivio.happypref.pref.SolriVioPref

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

class ChangeUserInfosRepositoryImpl(val remoteDataSource: SettingsDataSource,
                                    val pref: SolriVioPref)
    : ChangeUserInfosRepository {

    override fun uploadImage(file: File): Single<String>  = remoteDataSource.uploadUserProfileImage(file)

    /**
     * An empty imgUrl leaves the stored photo as it was, while the name is overwritten once the
     * call completes.
     */
    override fun updateInfos(imgUrl: String, name: String): Completable =
            remoteDataSource.updateUserProfile(pref.getString("id")!!,
                    imgUrl, name).doOnComplete {
                if (imgUrl.isNotEmpty()) {
                    pref.set("user_photo", imgUrl)
                }
        pref.set("user_name", name)
    }

    /**
     * Like the other overload, the cached name and photo change once the server completes; without
     * a new image the stored photo is kept.
     */
    override fun updateInfos(name: String, imgFile: File?): Single<UserInfo> {
        val single = if (imgFile == null) {
            val id = pref.getString("id")!!
            remoteDataSource.updateUserProfile(id, "", name)
                    .andThen(Single.just(UserInfo(pref.getString("user_photo", "")!!, name)))
        } else {
            // The upload runs first and its returned URL goes to updateUserProfile, so a failed
            // upload means no profile update and no cache write.
            remoteDataSource.uploadUserProfileImage(imgFile)
                    .flatMap { imgUrl ->
                        val id = pref.getString("id")!!
                        remoteDataSource.updateUserProfile(id, imgUrl, name).andThen(
                                Single.just(UserInfo(imgUrl, name))
                        )
                    }
        }
        return single.doOnSuccess {
            pref.set("user_photo", it.photo)
            pref.set("user_name", it.name)
        }
    }

    /**
     * The id is read when this method is called, not on subscription, so a missing "id" throws
     * NullPointerException here instead of as a Completable error.
     */
    override fun changePassword(current: String, newPassword: String): Completable
            = remoteDataSource.changePassword(pref.getString("id")!!, current, newPassword)

    /**
     * Makes no network call; each value falls back to an empty string when nothing is cached.
     */
    override fun getUserInfo(): Single<UserInfo> {
        val name = pref.getString("user_name", "")!!
        val photo= pref.getString("user_photo", "")!!
        return Single.just(UserInfo(photo, name))
    }

}
