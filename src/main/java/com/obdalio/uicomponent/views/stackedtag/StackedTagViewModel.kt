/*
 * Reduces a tag list to at most one Default and one Additional tag, then derives the texts,
 * visibility flags and background drawables that the stacked tag layouts bind to. Every value is
 * fixed at construction, so new tags need a new instance.
 */
package com.obdalio.uicomponent.views.stackedtag

import com.obdalio.libraries.resources.R

class StackedTagViewModel constructor(tags: List<PromotionTag>) {
    /**
     * Only the first tag of each kind is used, and later duplicates are ignored.
     */
    val defaultTag: PromotionTag? = tags.firstOrNull { it is PromotionTag.Default }
    val additionalTag: PromotionTag? = tags.firstOrNull { it is PromotionTag.Additional }

    val defaultTagBackground: Int = if (defaultTag != null) {
        R.drawable.border_top_rounded_red
    } else {
        // Zero stands for no background resource.
        0
    }

    /**
     * The additional tag's background depends on whether a default tag is present, not on the
     * additional tag itself.
     */
    val additionalTagBackground = if (defaultTag != null) {
        R.drawable.bg_bottom_rounded_red
    } else {
        R.drawable.bg_rounded_xs_red
    }

    val defaultTagVisibility = defaultTag != null

    val additionalTagVisibility = additionalTag != null

    val additionalTagText: String? = additionalTag?.text

    val defaultTagText: String? = defaultTag?.text

    val isEmpty: Boolean = defaultTag == null && additionalTag == null
}
