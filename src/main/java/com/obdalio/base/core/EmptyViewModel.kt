package com.obdalio.base.core

/**
 * Defines an view model which can not hold data.
 */
class EmptyViewModel : BaseArchViewModel()
