/*
 * Process-wide, string-keyed event bus in which publish and subscribe share one PublishSubject per
 * key, created lazily by whichever call comes first. Subscriptions are grouped per lifecycle
 * object in a CompositeDisposable. Because PublishSubject does not replay, a message published
 * before a subscriber exists never reaches that subscriber.
 */
package com.solrivio.android.share

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

object RxBus {
    private val subjectMap = HashMap<String, PublishSubject<Any>>()
    private val subscriptionsMap = HashMap<Any, CompositeDisposable>()

    private fun getSubject(subjectKey: String): PublishSubject<Any> {
        var subject: PublishSubject<Any>? = subjectMap[subjectKey]
        if (subject == null) {
            subject = PublishSubject.create()
            subjectMap[subjectKey] = subject
        }
        return subject
    }

    private fun getCompositeDisposable(lifecycle: Any): CompositeDisposable {
        var compositeDisposable: CompositeDisposable? = subscriptionsMap[lifecycle]
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
            subscriptionsMap[lifecycle] = compositeDisposable
        }
        return compositeDisposable
    }

    fun subscribe(subject: String, lifecycle: Any, action: Consumer<Any>) {
        val disposable = getSubject(subject).subscribe(action)
        getCompositeDisposable(lifecycle).add(disposable)
    }

    /**
     * Disposes and removes the owner's whole group at once. An unknown owner is ignored, and a
     * later subscribe starts a fresh group.
     */
    fun unregister(lifecycle: Any) {
        val compositeDisposable = subscriptionsMap.remove(lifecycle)
        compositeDisposable?.dispose()
    }

    fun publish(subject: String, message: Any) {
        getSubject(subject).onNext(message)
    }
}
