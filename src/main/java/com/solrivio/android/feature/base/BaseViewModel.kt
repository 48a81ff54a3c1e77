/*
 * Base view model that holds the shared screen state. It exposes a load-state stream wrapped in
 * Event, and plain LiveData for loading, terms-of-service, screen-opening and error signals.
 * Subclasses register their Rx subscriptions in one CompositeDisposable, which onCleared clears
 * before teardown.
 */
package com.solrivio.android.feature.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solrivio.android.util.Event

import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
    /**
     * Only subclasses can post here; observers get the read-only contentLoadLiveData view of the
     * same instance.
     */
    protected val _contentLoadLiveData = MutableLiveData<Event<ContentLoadState>>()
    val contentLoadLiveData: LiveData<Event<ContentLoadState>> = _contentLoadLiveData
    val loadData = MutableLiveData<Boolean>()
    val openTermsService = MutableLiveData<String>()
    val openScreen = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<Boolean>()
    val disposables = CompositeDisposable()
    fun disposables(): CompositeDisposable { return disposables }
    override fun onCleared() {
        // Clearing disposes every subscription still added here, so none outlives the view model.
        disposables.clear()
        super.onCleared()
    }

    sealed class ContentLoadState {
        object LOADING : ContentLoadState()
        object NOT_LOADING : ContentLoadState()
    }
}
