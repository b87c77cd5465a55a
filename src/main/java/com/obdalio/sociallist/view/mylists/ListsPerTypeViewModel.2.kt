package com.obdalio.sociallist.view.mylists

/**
 * Private to this file, so no other file can refer to it.
 */
private const val AFTER_SALES_LOCATION = "after sales"
