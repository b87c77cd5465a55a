package com.obdalio.base.core

import androidx.lifecycle.ViewModel

import org.koin.core.component.KoinComponent

/**
 * Base class of the screen view models: an architecture-components [ViewModel] that survives
 * configuration changes and can get its dependencies from Koin.
 */
abstract class BaseArchViewModel : ViewModel(), BaseViewModel, KoinComponent
