package com.obdalio.base.core

/**
 * List item viewmodel wrapper that delegates all calls to it's delegate instance.
 */
interface ListItemViewModelDecorator {
    /**
     * The wrapped item that receives every call made on the wrapper.
     */
    val delegate: ListItemViewModel
}
