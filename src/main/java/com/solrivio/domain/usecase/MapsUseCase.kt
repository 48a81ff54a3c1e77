/*
 * Wraps two map repository calls: loading the items for a SquareMap, and deleting a pin by id.
 * Subscription for both is moved onto the injected scheduler.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.entity.ItemMap
import com.solrivio.domain.entity.SquareMap
import com.solrivio.domain.repository.MapsRepository
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class MapsUseCase(
    private val repository: MapsRepository,
    private val scheduler: Scheduler
) {

    fun getItemsMap(squareMap: SquareMap): Single<List<ItemMap>> = repository.getItemsMap(squareMap).subscribeOn(scheduler)

    /**
     * Completes with no value, and any repository error reaches the subscriber unchanged.
     */
    fun deletePin(pinId: String): Completable = repository.deletePin(pinId).subscribeOn(scheduler)
}
