/*
 * Fetches the external preference center URL from UserRepository as soon as the view model is
 * built. The result is exposed as data, and state moves from LOADING to AVAILABLE or
 * NOT_AVAILABLE. openExternalUrlCTA() emits a one-shot Event that the fragment observes to open
 * that URL.
 */
package com.eldevex.jumboclient.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eldevex.jumboclient.mvvm.model.repository.UserRepository
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.view.Event

class PreferenceCenterViewModel(val repository: UserRepository) :
    CoroutineBaseViewModel() {

    enum class State {
        AVAILABLE, NOT_AVAILABLE, LOADING
    }

    val data = MutableLiveData<String>()
    val state = ObservableField(State.LOADING)
    /**
     * Read-only view of the backing field, so only this class can emit the event.
     */
    val openExternalUrlCTA: LiveData<Event<Boolean>>
        get() = _openExternalUrlCTA
    private val _openExternalUrlCTA = MutableLiveData<Event<Boolean>>()

    /**
     * Runs after the property initializers above it, so data and state exist before the repository
     * callback writes them.
     */
    init {
        getExternalPreferenceCenterURL()
    }


    private fun getExternalPreferenceCenterURL() {
        state.set(State.LOADING)

        repository.getExternalPreferenceCenterURL(object :
            UserRepository.OnPreferencesUrlCallback {
            override fun onReady(url: String?) {
                // Both null and "" count as missing; for example, an empty string gives
                // NOT_AVAILABLE with data cleared to null.
                val noUrl = url.isNullOrEmpty()
                if (noUrl) {
                    data.value = null
                    state.set(State.NOT_AVAILABLE)
                } else {
                    data.value = url
                    state.set(State.AVAILABLE)
                }
            }

            // Failure is handled the same way as a missing URL.
            override fun onFail() {
                data.value = null
                state.set(State.NOT_AVAILABLE)
            }
        })
    }

    fun openExternalUrlCTA() {
        _openExternalUrlCTA.value = Event(true)
    }
}
