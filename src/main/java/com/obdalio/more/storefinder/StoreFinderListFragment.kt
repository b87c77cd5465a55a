package com.obdalio.more.storefinder

private const val EXTRA_FILTERS = "filters"

private const val EXTRA_QUERY = "query"

/**
 * The route parameters below begin with '&' and are appended after this base URL.
 */
private const val MAPS_URL_ROUTE = "https://maps.google.com/maps?"

private const val MAPS_ROUTE_PARAM_FROM = "&saddr="

private const val MAPS_ROUTE_PARAM_TO = "&daddr="
