package com.obdalio.base.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obdalio.base.error.ErrorLayoutViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A view model that loads its data asynchronously: it shows a loader while working and reports
 * failures through its [errorViewModel].
 */
interface AsyncViewModel {

    val loading: LiveData<Boolean>

    val errorViewModel: ErrorLayoutViewModel

    val coroutineScope: CoroutineScope

    fun setLoading(isLoading: Boolean) {
        (loading as MutableLiveData<Boolean>).value = isLoading
    }

    /**
     * Launches [block] in [coroutineScope] with [loading] set to true until it completes, fails or
     * is cancelled.
     */
    fun launchWithLoader(block: suspend CoroutineScope.() -> Unit): Job =
        launchWithLoader(loading as MutableLiveData<Boolean>, block)

    /**
     * Same as the overload above, for a loader other than [loading].
     */
    fun launchWithLoader(
        loading: MutableLiveData<Boolean>,
        block: suspend CoroutineScope.() -> Unit
    ): Job = coroutineScope.launch {
        loading.value = true
        try {
            block()
        } finally {
            loading.value = false
        }
    }
}
