/*
 * Immutable analytics event with category, action, optional label, numeric value and optional
 * custom dimension.
 */
package com.obdalio.analytics.data.domain

import com.obdalio.analytics.AnalyticsModule

class AnalyticsEvent @JvmOverloads constructor(
    val category: String,
    val action: String,
    val label: String?,
    val value: Long,
    val customDimension: AnalyticsModule.Dimension? = null
)
