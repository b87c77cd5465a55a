package com.obdalio.uicomponent.lister

/**
 * Wraps a single view type, and compares instances by that value.
 */
data class NoDecorationType(val viewType: Int)
