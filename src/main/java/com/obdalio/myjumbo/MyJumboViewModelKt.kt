/*
 * Declares a file-level constant of 45 minutes, in class MyJumboViewModelKt.
 */
@file:JvmName("MyJumboViewModelKt")

package com.obdalio.myjumbo

const val PROFILE_UPDATE_MINIMUM_DELAY_MINUTES = 45
