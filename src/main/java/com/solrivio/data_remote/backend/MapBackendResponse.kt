/*
 * Adds a mapNetworkErrorsEvents operator to Single, Completable and Observable that inspects a
 * failure through doOnError and posts a matching event on the given RxBus; the error itself still
 * reaches the subscriber unchanged.
 */
package com.solrivio.data_remote.backend

import com.solrivio.rxbus.RxBus
import com.solrivio.rxbus.event.SocketTimeoutExceptionEvent
import com.solrivio.rxbus.event.TokenExpiredExceptionEvent
import com.solrivio.rxbus.event.UnknownExceptionEvent
import com.solrivio.rxbus.event.UnknownHostExceptionEvent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

fun <T> Single<T>.mapNetworkErrorsEvents(rxBus: RxBus): Single<T> =
    doOnError { mapErrors(it, rxBus) }

fun Completable.mapNetworkErrorsEvents(rxBus: RxBus): Completable =
    doOnError { mapErrors(it, rxBus) }

fun <T> Observable<T>.mapNetworkErrorsEvents(rxBus: RxBus): Observable<T> =
    doOnError { mapErrors(it, rxBus) }

private fun mapErrors(error: Throwable, rxBus: RxBus) {
    when (error) {
        is SocketTimeoutException -> rxBus.post(SocketTimeoutExceptionEvent())
        is UnknownHostException -> rxBus.post(UnknownHostExceptionEvent())
        is HttpException -> {
            // Only 401 and 403 post an event, both as token expired; any other status, for example
            // a 500, posts nothing.
            when (error.code()) {
                401 -> rxBus.post(TokenExpiredExceptionEvent())
                403 -> rxBus.post(TokenExpiredExceptionEvent())
            }
        }
        else -> rxBus.post(UnknownExceptionEvent())
    }
}
