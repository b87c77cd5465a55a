/*
 * Defines the parameter keys used in analytics bundles. The interface only requires a value
 * string, so any enum implementing it can act as a key. Values holds the shared set.
 */
package com.obdalio.base.firebase

interface BaseAnalyticsKey {
    val value: String

    /**
     * The value string, not the constant name, is used as the bundle key. Renaming a constant
     * changes nothing reported, but editing its string changes the parameter sent.
     */
    enum class Values(override val value: String) : BaseAnalyticsKey {
        EVENT_CATEGORY("event_category"),
        EVENT_LABEL("event_label"),
        EVENT_ACTION("event_action"),
        EVENT_VALUE("event_value"),

        COMPONENT("component"),
        COMPONENT_NAME("component_name"),

        PLATFORM("platform"),

        CLICK_TEXT("click_text"),
        CLICK_URL("click_url"),

        ITEMS("items"),

        SOURCE("source"),

        SCREEN_TYPE("screen_type"),
        SCREEN_NAME("screen_name"),
        SCREEN_SUBTYPE("screen_subtype"),
        /**
         * AnalyticsEvent reads this key with getInt, so anything writing it must store an int for
         * the default check to detect it.
         */
        EVENT_NONINT("event_nonint"),

        UNDEFINED("undefined"),
        RETAIL_SET_PRODUCTS("retail_set_products"),

        SEARCH_SUGGESTION_TERM("search_suggestion_term"),
        SEARCH_SUGGESTION_COUNT("search_suggestion_count"),
        SEARCH_SUGGESTION_POSITION("search_suggestion_position"),
        SEARCH_METHOD("search_method"),
        SEARCH_TERM("search_term"),

        PRODUCT_ID("product_id"),
        ITEM_NAME("item_name"),
        ITEM_ID("item_id"),
        QUANTITY("quantity"),
        QUANTITY_TYPE("quantity_type"),
        ITEM_CATEGORY("item_category"),

        LOCATION_TYPE("location_type"),
        LOCATION_SUBTYPE("location_subtype"),
        LOCATION_STATE("location_state"),
        ELEMENT_LEVEL("element_level"),
        CURRENT_LOCATION("current_location"),

        MESSAGE_TEXT("message_text"),
        MESSAGE_TITLE("message_title"),
        MESSAGE_TYPE("message_type"),

        RECIPE_AUTHOR("recipe_author"),
        RECIPE_DIFFICULTY("recipe_difficulty"),
        RECIPE_ID("recipe_id"),
        RECIPE_DURATION("recipe_duration"),
        RECIPE_IMAGE("recipe_image"),
        RECIPE_INGREDIENTS("recipe_ingredients"),
        RECIPE_NAME("recipe_name"),
        RECIPE_NUTRITION("recipe_nutrition"),
        RECIPE_PORTIONS("recipe_portions"),
        RECIPE_POSITION("recipe_position"),
        RECIPE_TIP("recipe_tip"),

        AMEND_ORDER_MODE("amend_order_mode"),

        // Stored in generic item parameters
        AVAILABILITY("item_variant"),
        /**
         * The stock limit is written under the generic key index, so it shares that parameter with
         * any other data stored under the same string.
         */
        STOCK_LIMIT("index"),

        /**
         * Unlike most keys above, these and the assistance and currency keys below are camelCase,
         * so consumers must match the exact spelling.
         */
        ID("id"),
        PRODUCT_NAME("name"),
        PRODUCT_CATEGORY("category"),
        PREVIOUS_QUANTITY("previousQuantity"),
        TOTAL_QUANTITY("totalQuantity"),

        ASSISTANCE_PRODUCT_ID("assistanceProductId"),
        ASSISTANCE_PRODUCT_NAME("assistanceProductName"),

        CURRENCY_CODE("currencyCode"),

        AMEND_ORDER_FLOW("amend_order_flow"),

        // advertising
        AD_PLATFORM("advertising_platform"),
        ADVERTISER_ID("advertiser_id"),
        CAMPAIGN_ID("campaign_id"),
        AUCTION_ID("auction_id"),
        AUCTION_GROUP_ID("auction_group_id"),
        LINE_ITEM_ID("line_item_id"),
        AD_UNIT_ID("ad_unit_id"),
        IMAGE_URL("image_url"),
        /**
         * The sponsored flag and the alternate auction id have no dedicated keys; they are written
         * under item_category2 and item_category3.
         */
        IS_SPONSORED("item_category2"),
        AUCTION_ID_ALTERNATE("item_category3")
    }
}
