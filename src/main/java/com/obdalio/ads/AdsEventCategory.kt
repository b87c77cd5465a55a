/*
 * Category value AdsAnalytics attaches to both banner impression and click events.
 */
package com.obdalio.ads

import com.obdalio.base.firebase.BaseEventCategory

enum class AdsEventCategory(override val value: String) : BaseEventCategory{
    MERCHANDISING("merchandising")
}
