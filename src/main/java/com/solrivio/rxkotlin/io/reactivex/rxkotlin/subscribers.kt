/*
 * Kotlin wrappers around RxJava's subscribe for each reactive type, so callers can pass only the
 * callbacks they need, by name. Any callback left out falls back to a stub that does nothing,
 * except for onError. A missing onError reports the error to RxJavaPlugins as
 * OnErrorNotImplementedException, which is what the test helper unhandledRxErrors collects. addTo
 * and plusAssign put the returned Disposable into a CompositeDisposable, so it can be disposed
 * together with the others.
 */
package com.solrivio.rxkotlin.io.reactivex.rxkotlin

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins

/**
 * Typed on Any, so it can serve as the default for any T bounded by Any.
 */
private val onNextStub: (Any) -> Unit = {}
private val onErrorStub: (Throwable) -> Unit = { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }
private val onCompleteStub: () -> Unit = {}

fun <T : Any> Observable<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub
): Disposable = subscribe(onNext, onError, onComplete)

fun <T : Any> Flowable<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub
): Disposable = subscribe(onNext, onError, onComplete)

// The success callback comes first: the app passes (onSuccess, onError) by position too.
fun <T : Any> Single<T>.subscribeBy(
    onSuccess: (T) -> Unit = onNextStub,
    onError: (Throwable) -> Unit = onErrorStub
): Disposable = subscribe(onSuccess, onError)

/**
 * If the Maybe ends empty, only onComplete runs, and onSuccess is never called.
 */
fun <T : Any> Maybe<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onSuccess: (T) -> Unit = onNextStub
): Disposable = subscribe(onSuccess, onError, onComplete)

/**
 * RxJava's Completable.subscribe takes onComplete before onError, the reverse of the named
 * parameters here.
 */
fun Completable.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub
): Disposable = subscribe(onComplete, onError)

/**
 * Returns the same Disposable, so the call can end a subscribeBy chain.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable =
    apply { compositeDisposable.add(this) }

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
