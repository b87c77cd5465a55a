package com.obdalio.more.storefinder

private const val FRAGMENT_TAG = "store_finder_store_detail_view_fragment"

/**
 * Saved-state keys; renaming them drops any state saved under the old names.
 */
private const val KEY_SHOW_SETTINGS_DIALOG = "KEY_SHOW_SETTINGS_DIALOG"

private const val KEY_SELECTED_STORE = "key_selected_store"

private const val KEY_ZOOM_LEVEL = "key_zoom_level"

private const val KEY_SEARCH_OPTION = "last_search_option"

private const val BUNDLE_SEARCH_OPTION = "bundle_search_option"

private const val MAP_FRAGMENT = "map_fragment"

private const val SAVED_STATE_HOME_STORE = "home_store"

/**
 * The directions link is this base followed by the saddr origin and daddr destination parameters.
 */
private const val MAPS_URL_ROUTE = "https://maps.google.com/maps?"

private const val MAPS_ROUTE_PARAM_FROM = "&saddr="

private const val MAPS_ROUTE_PARAM_TO = "&daddr="

const val REQUEST_CODE_FILTER_POPUP = 2

const val GPS_SETTINGS_REQ_CODE = 842

private const val CAMERA_ANIMATION_DURATION = 200

private const val MINIMUM_RADIUS = 15000L

private const val GPS_TOAST_BOTTOM_OFFSET = 47
