/*
 * Lets callers treat a missing Text as Text.EMPTY instead of null.
 */
@file:JvmName("TextKt")

package com.obdalio.base.core

fun Text?.orEmpty(): Text = this ?: Text.EMPTY
