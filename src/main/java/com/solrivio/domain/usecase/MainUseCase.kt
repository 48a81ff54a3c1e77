/*
 * Passes key creation and OneSignal device registration through to the main repository, each
 * subscribed on the injected scheduler.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.repository.MainRepository
import io.reactivex.Completable
import io.reactivex.Scheduler

class MainUseCase(
    private val repository: MainRepository,
    private val scheduler: Scheduler
) {

    fun createKeys(): Completable = repository.createKeys().subscribeOn(scheduler)

    /**
     * The return type is inferred from the repository call, and isAllow is passed on unchanged.
     */
    fun registerOneSignal(deviceId: String, isAllow: Boolean) = repository.registerDeviceId(deviceId, isAllow).subscribeOn(scheduler)
}
