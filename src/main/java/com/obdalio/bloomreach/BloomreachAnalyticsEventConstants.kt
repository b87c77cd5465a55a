/*
 * Groups the string keys and values used to build Bloomreach analytics events as nested objects
 * inside an interface, so they can be referenced by qualified name without implementing it.
 */
package com.obdalio.bloomreach

interface BloomreachAnalyticsEventConstants {

    /**
     * Event parameter names, where the sent key can differ from the constant's name:
     * REF_SCREEN_TYPE sends "ref_screentype" and ONE_TRUST_CONSENT_LEVEL sends "consent_level".
     */
    object BloomreachAnalyticsKey {
        const val CATALOGS = "catalogs"
        const val RETAIL_SET_PRODUCTS = "retail_set_products"

        const val PTYPE = "ptype"
        const val REF_PTYPE = "ref_ptype"
        const val REF_SCREEN_TYPE = "ref_screentype"
        const val REF_SCREEN_SUBTYPE = "ref_screen_subtype"
        const val REF_SCREEN_NAME = "ref_screen_name"
        const val EVENT_CATEGORY = "event_category"
        const val EVENT_NAME = "event_name"
        const val ITEMS = "items"
        const val IS_CONVERSION = "is_conversion"
        const val HITCOUNT = "hitcount"
        const val FIREBASE_ID = "firebase_id"
        const val FIREBASE_PSEUDO_ID = "firebase_pseudo_id"
        const val TIMESTAMP = "timestamp"
        const val ONE_TRUST_CONSENT_LEVEL = "consent_level"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val CUSTOMER_ID = "customer_id"
    }

    /**
     * New and existing users are sent as the strings "1" and "2", not as numbers or booleans.
     */
    object BloomreachValues {
        const val NEW_USER = "1"
        const val EXISTING_USER = "2"
    }

    object BloomreachCatalogs {
        const val LISTS_NL = "lists_nl"
        const val JUMBO_NL = "jumbo_nl"
        const val RECIPES_NL = "recipes_nl"
    }

    /**
     * Page type values, where HOME is sent as "homepage" rather than "home".
     */
    object BloomreachPType {
        const val PRODUCT = "product"
        const val CATEGORY = "category"
        const val HOME = "homepage"
        const val SEARCH = "search"
        const val CONTENT = "content"
        const val EVENT = "event"
        const val OTHER = "other"
    }

    /**
     * Event name values, where APP_VIEW and APP_VIEW_COMPLETE are distinct strings, so each must
     * be matched exactly.
     */
    object BloomreachEventName {
        const val OPEN = "open"
        const val VIEW_ITEM = "view_item"
        const val SEARCH_SUGGESTION = "search_suggestion"
        const val QUERY = "query"
        const val ECOMMERCE_PURCHASE = "ecommerce_purchase"
        const val LISTER = "lister"
        const val LISTER_SEARCH = "lister_search"
        const val RECIPE_DETAIL = "recipe_detail"
        const val PRODUCT_DETAIL = "product_detail"
        const val LIST_DETAIL = "list_detail"
        const val APP_VIEW_COMPLETE = "app_view_complete"
        const val APP_VIEW = "app_view"
    }
}
