package com.obdalio.more.storefinder

private const val STORE_KEY = "store"

private const val DISTANCE_TO_STORE_KEY = "distance_to_store"

/**
 * Separator between facility names: a middle dot padded by spaces.
 */
private const val FACILITIES_SEPARATOR = " \u00B7 "

private const val DOT_CHAR = '\u00B7'
