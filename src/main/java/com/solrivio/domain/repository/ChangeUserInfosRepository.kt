/*
 * Declares the profile-editing contract: uploading an image, saving a name with an image URL or an
 * optional file, reading the current user info, and changing the password.
 */
package com.solrivio.domain.repository

import com.solrivio.domain.entity.UserInfo

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

interface ChangeUserInfosRepository {

	fun uploadImage(file: File): Single<String>

	fun updateInfos(imgUrl: String, name: String): Completable

	/**
	 * Unlike the URL overload above, this one takes a nullable file and emits the updated UserInfo
	 * instead of only completing.
	 */
	fun updateInfos(name: String, imgFile: File?): Single<UserInfo>

	fun getUserInfo(): Single<UserInfo>

	fun changePassword(current: String, newPassword: String): Completable
}
