package com.obdalio.uicomponent.views.stackedtag

/**
 * The purpose of this sealed class is to restrict the possible types of tags.
 * Only 2 types of tags are supported: Default and Additional, every other value will be ignored.
 */
sealed class PromotionTag(open val text: String) {

    data class Default(override val text: String) : PromotionTag(text)

    data class Additional(override val text: String) : PromotionTag(text)


    companion object {
        /**
         * Matching is exact and case-sensitive. Any other type yields null, so callers can drop
         * unsupported tags.
         */
        fun fromPromotionTag(type: String, text: String): PromotionTag? {
            return if (type == DEFAULT_TAG) {
                Default(text)
            } else if (type == ADDITIONAL_TAG) {
                Additional(text)
            } else null
        }

        const val DEFAULT_TAG = "tag"
        const val ADDITIONAL_TAG = "additionalTag"
    }
}
