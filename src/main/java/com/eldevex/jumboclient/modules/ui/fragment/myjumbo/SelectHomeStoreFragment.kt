package com.eldevex.jumboclient.modules.ui.fragment.myjumbo

/**
 * Meters per kilometer, for converting distances between units.
 */
private const val METERS_IN_KILOMETER = 1000
