/*
 * Exposes fixed build metadata through AppVersionInfoProvider. isProductionVersion is derived from
 * flavor, so the flavor "prd" set here makes it true.
 */
package com.obdalio

import com.obdalio.base.core.AppVersionInfoProvider

class AppVersionInfo : AppVersionInfoProvider {

    override val version: String = "8.3.1"

    override val flavor: String = "prd"

    override val type: String = "release"
    override val buildNumber: Int = 19603
    override val commit: String = "efd117776583b637d58fc1d3b86752e219690d01"
    override val ciBuildNumber: String = "19603"

    override val isProductionVersion: Boolean
        get() = "prd" == flavor
}
