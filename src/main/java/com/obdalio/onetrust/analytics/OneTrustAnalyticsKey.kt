/*
 * Extra keys for the saved-preferences event: the joined categories and the base key for the
 * subcategory groups.
 */
package com.obdalio.onetrust.analytics

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class OneTrustAnalyticsKey(override val value: String) : BaseAnalyticsKey {
    GROUPS("onetrust_groups"),
    IAB_GROUPS("iab_groups"),
}
