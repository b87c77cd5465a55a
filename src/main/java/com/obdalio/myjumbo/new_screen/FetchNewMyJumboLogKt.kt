/*
 * Constants naming the component and the success and error events that FetchNewMyJumboLog passes
 * to its monitoring base class.
 */
@file:JvmName("FetchNewMyJumboLogKt")

package com.obdalio.myjumbo.new_screen

const val HOMEPAGE_COMPONENT = "myjumbo"

const val FETCH_HOMEPAGE_SUCCESS = "FETCH_HOMEPAGE_SUCCESS"

const val FETCH_HOMEPAGE_ERROR = "FETCH_HOMEPAGE_ERROR"
