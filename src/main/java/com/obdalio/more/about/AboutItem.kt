/*
 * Holds one row's icon id, texts, optional Intent or navigation callback, and an analytics
 * callback that does nothing by default.
 */
package com.obdalio.more.about

import android.content.Intent

class AboutItem(
        val iconId: Int = -1,
        val title: String? = null,
        val subTitle: String? = null,
        val intent: Intent? = null,
        val onNavigate: (() -> Unit)? = null,
        val trackAnalytics: () -> Unit = {}
)
