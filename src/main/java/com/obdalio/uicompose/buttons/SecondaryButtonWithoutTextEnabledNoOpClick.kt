package com.obdalio.uicompose.buttons

/**
 * Click handler passed by SecondaryButtonWithoutTextEnabledContent; invoking it does nothing at
 * all.
 */
object SecondaryButtonWithoutTextEnabledNoOpClick : () -> Unit {
    override operator fun invoke(): Unit = Unit
}
