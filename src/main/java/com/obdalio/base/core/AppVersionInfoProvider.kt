package com.obdalio.base.core

/**
 * Describes the build the app runs from.
 */
interface AppVersionInfoProvider {

    /** The version name, e.g. "8.3.1". */
    val version: String

    /** The product flavor; "prd" is the production flavor. */
    val flavor: String

    /** The build type, e.g. "release" or "debug". */
    val type: String

    val buildNumber: Int

    val commit: String

    val ciBuildNumber: String

    val isProductionVersion: Boolean

    /**
     * Debug tooling (settings screen, verbose logging) is on for debug builds and for every
     * non-production flavor.
     */
    fun isDebugEnabled(): Boolean = type == "debug" || !isProductionVersion
}
