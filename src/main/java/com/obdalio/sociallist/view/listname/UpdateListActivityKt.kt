/*
 * Intent keys and a custom result code for the list update screen.
 */
package com.obdalio.sociallist.view.listname

const val PARAM_LIST = "socialList"

const val EXTRA_LIST_NAME = "listName"

const val EXTRA_LIST_DESCRIPTION = "listDescription"

const val RESULT_FAILED = 2
