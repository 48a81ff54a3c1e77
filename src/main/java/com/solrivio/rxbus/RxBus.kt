package com.solrivio.rxbus

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Event bus shared through Koin: posted events reach the subscribers of their class.
 */
class RxBus {
    private val relay = PublishRelay.create<Any>().toSerialized()

    fun post(event: Any) = relay.accept(event)

    fun <T> receive(eventType: Class<T>): Observable<T> = relay.ofType(eventType)
}
