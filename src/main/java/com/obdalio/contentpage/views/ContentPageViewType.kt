/*
 * Gives each content page view type a layout resource and turns a stored integer back into a type
 * through withOrdinal.
 */
package com.obdalio.contentpage.views

import com.obdalio.contentpage.R

/**
 * Lookups go by ordinal, so inserting or reordering entries changes which integer maps to which
 * layout.
 */
enum class ContentPageViewType(val layoutId: Int) {
    UNKNOWN(R.layout.view_cp_unknown),
    TITLE(R.layout.view_cp_title),
    TEXT(R.layout.view_cp_text),
    TEXT_LONG_PRESSABLE(R.layout.view_cp_text_long_pressable),
    LINK_PRIMARY(R.layout.view_cp_link_primary),
    LINK_SECONDARY(R.layout.view_cp_link_secondary),
    LINK_TERTIARY(R.layout.view_cp_link_tertiary),
    IMAGE(R.layout.view_cp_image),
    HERO_BANNER(R.layout.view_cp_herobanner),
    RECIPE_WRAPPER(R.layout.view_cp_recipewrapper),
    RECIPE_CAROUSEL(R.layout.view_cp_recipe_carousel_wrapper),
    FAVORITE_RECIPE_WRAPPER(R.layout.view_cp_favorite_recipes_carousel_wrapper),
    FAQ(R.layout.view_cp_faqwrapper),
    LIST(R.layout.view_cp_listwrapper),
    BUTTON_LIST(R.layout.view_cp_link_wrapper),
    CONTENT_CONTAINER(R.layout.view_cp_content_container),
    ONBOARDING_LINK(R.layout.view_cp_onboarding_links_wrapper),
    COMMUNICATION_LINK(R.layout.view_cp_communication_links_wrapper),
    ROW_LINK(R.layout.view_cp_rowlink),
    PRODUCT_WRAPPER(R.layout.view_cp_productwrapper);

    companion object {
        /**
         * With 20 entries, 0 to 19 map directly, so 19 gives PRODUCT_WRAPPER, while negative
         * values or 20 and above give UNKNOWN.
         */
        fun withOrdinal(ordinal: Int) = if (ordinal in values().indices) values()[ordinal] else UNKNOWN
    }
}
