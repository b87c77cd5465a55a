/*
 * Declares two private file-level constants: an ad unit path and an alert bar position.
 */
@file:JvmName("NewMyJumboViewModelKt")

package com.obdalio.myjumbo

private const val AD_MOB_ID =
    "/00000000/AD_UNIT_PLACEHOLDER"

private const val ALERT_BAR_POSITION = 0
