package com.obdalio.base.core

import org.koin.core.component.KoinComponent

/**
 * Marks every view model that can be bound to a layout through its binding variable, from list
 * items to whole screens.
 */
interface BaseViewModel : KoinComponent
