/*
 * Fetches a PlaceDetail by id from the place repository and subscribes on the injected scheduler,
 * with no caching or mapping here.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.repository.PlaceRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class PlaceUseCase(
    private val repository: PlaceRepository,
    private val scheduler: Scheduler
) {

    fun getDetail(id: String): Single<PlaceDetail> = repository.getDetail(id).subscribeOn(scheduler)
}
