/*
 * Loads the external preference center URL from UserRepository as soon as the view model is
 * created and exposes it as data. state moves from LOADING to AVAILABLE or NOT_AVAILABLE so the
 * layout can react. Taps call openExternalUrlCTA, which the fragment observes in order to open the
 * URL held in data.
 */
package com.obdalio.myjumbo.profile.my

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eldevex.jumboclient.mvvm.model.repository.UserRepository
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.view.Event

class PreferenceCenterViewModel(val repository: UserRepository) :
    CoroutineBaseViewModel() {

    /**
     * Null whenever state is NOT_AVAILABLE, and also while the first load is still running.
     */
    val data = MutableLiveData<String>()
    val state = ObservableField(State.LOADING)

    private val _openExternalUrlCTA = MutableLiveData<Event<Boolean>>()
    val openExternalUrlCTA: LiveData<Event<Boolean>>
        get() = _openExternalUrlCTA

    init {
        getExternalPreferenceCenterURL()
    }

    private fun getExternalPreferenceCenterURL() {
        state.set(State.LOADING)
        repository.getExternalPreferenceCenterURL(object : UserRepository.OnPreferencesUrlCallback {
            override fun onReady(url: String?) {
                // Null and empty URLs are treated alike: an empty string from onReady ends as
                // NOT_AVAILABLE with data cleared, the same result as onFail.
                if (url.isNullOrEmpty()) {
                    data.value = null
                    state.set(State.NOT_AVAILABLE)
                } else {
                    data.value = url
                    state.set(State.AVAILABLE)
                }
            }

            override fun onFail() {
                data.value = null
                state.set(State.NOT_AVAILABLE)
            }
        })
    }

    fun openExternalUrlCTA() {
        // Posts a new Event on each call, so every tap gives the observer fresh unhandled content.
        _openExternalUrlCTA.value = Event(true)
    }

    enum class State {
        AVAILABLE,
        NOT_AVAILABLE,
        LOADING
    }
}
