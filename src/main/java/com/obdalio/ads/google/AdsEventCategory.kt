/*
 * Sole category, merchandising, attached to both banner analytics event descriptors.
 */
package com.obdalio.ads.google

import com.obdalio.base.firebase.BaseEventCategory

enum class AdsEventCategory(override val value: String) : BaseEventCategory {
    MERCHANDISING("merchandising"),
}
