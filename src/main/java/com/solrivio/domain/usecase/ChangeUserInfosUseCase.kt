/*
 * Wraps the profile-editing repository so that every call subscribes on the injected scheduler.
 * Callers either upload an image and then save its URL, or pass the file straight to the
 * single-step update.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.entity.UserInfo
import com.solrivio.domain.repository.ChangeUserInfosRepository

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.io.File

class ChangeUserInfosUseCase(
	val repository: ChangeUserInfosRepository,
	val scheduler: Scheduler
) {

	fun uploadImage(file: File): Single<String> =
		repository
			.uploadImage(file)
			.subscribeOn(scheduler)

	/**
	 * Named arguments matter here, because the repository takes imgUrl first and name second;
	 * swapping positions would still compile with two Strings.
	 */
	fun updateUserInfo(name: String, imgUrl: String): Completable =
		repository
			.updateInfos(name = name, imgUrl = imgUrl)
			.subscribeOn(scheduler)

	fun updateUserInfo(name: String, file: File?): Single<UserInfo> =
		repository
			.updateInfos(name = name, imgFile = file)
			.subscribeOn(scheduler)

	fun getCurrentInfo(): Single<UserInfo> =
		repository
			.getUserInfo()
			.subscribeOn(scheduler)
}
