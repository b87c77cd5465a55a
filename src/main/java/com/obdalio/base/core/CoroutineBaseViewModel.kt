/*
 * Ties the coroutine scope to viewModelScope, so coroutines started here are cancelled when the
 * view model is cleared. It also supplies the loading flag and error view model that
 * AsyncViewModel requires.
 */
package com.obdalio.base.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdalio.base.error.ErrorLayoutViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.inject

/**
 * Base view model for [com.obdalio.base.core.BaseArchViewModel] who want to use [Coroutines].
 *
 */
abstract class CoroutineBaseViewModel : BaseArchViewModel(),
    CoroutineScope, AsyncViewModel {

    override val loading: LiveData<Boolean> = MutableLiveData(false)

    /**
     * Resolved lazily through Koin on first access.
     */
    override val errorViewModel: ErrorLayoutViewModel by inject()

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    override val coroutineScope: CoroutineScope = viewModelScope
}
