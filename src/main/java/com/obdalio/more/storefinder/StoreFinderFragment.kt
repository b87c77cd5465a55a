package com.obdalio.more.storefinder

private const val STOREFINDER_LIST_VIEW_FRAGMENT_TAG = "storefinder_list_view_fragment_tag"
private const val STOREFINDER_MAP_VIEW_FRAGMENT_TAG = "storefinder_map_view_fragment_tag"
/**
 * Request code for the search screen; its result comes back with this code.
 */
private const val STOREFINDER_SEARCH_REQUEST_CODE = 1
