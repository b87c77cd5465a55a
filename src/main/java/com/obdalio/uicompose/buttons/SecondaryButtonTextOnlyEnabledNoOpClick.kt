package com.obdalio.uicompose.buttons

/**
 * Does nothing when invoked; the same single instance is passed on every call.
 */
object SecondaryButtonClick1 : () -> Unit {
    override operator fun invoke(): Unit = Unit
}
