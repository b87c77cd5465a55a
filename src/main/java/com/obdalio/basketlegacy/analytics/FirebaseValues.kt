/*
 * Groups fixed analytics strings into nested objects by role: UI components, screens, event
 * categories, actions, labels, sub types, event names, notification types, custom parameter keys,
 * remove actions, screen states, screen types and e-commerce tracking locations. The interface has
 * no members of its own besides these objects, and each object is a singleton reached as
 * FirebaseValues.GROUP.NAME without any instance. Every value is a const val, so Kotlin inlines
 * the literal at each use site, and a changed value takes effect only where that using code is
 * recompiled. Some text repeats across groups, so the group a constant is taken from, not the
 * string itself, is what marks its role.
 */
package com.obdalio.basketlegacy.analytics

interface FirebaseValues {
    /**
     * UI element kinds in lowercase, where OPTION_MENU and DROP_DOWN hold a space rather than an
     * underscore between their words.
     */
    object COMPONENTS {
        const val BUTTON = "button"
        const val HEADER = "header"
        const val CAROUSEL = "carousel"
        const val COMPONENT = "component"
        const val TAB = "tab"
        const val OPTION_MENU = "option menu"
        const val IMAGE = "image"
        const val TEXT = "text"
        const val DROP_DOWN = "drop down"
        const val ICON = "icon"
        const val LABEL = "label"
    }

    /**
     * Screen names, mostly in Dutch but with some English values such as FAVORITE_PRODUCTS,
     * ATB_LIST, ALL_LABELS and PROMOTIONS. The string is what gets used, so renaming a constant
     * leaves the value unchanged, while editing a string changes it at every use.
     */
    object SCREEN {
        const val SHOP_FINDER = "winkelvinder"
        const val BASKET = "mandje"
        const val LIST = "lijstje"
        const val FORGOT_PASSWORD = "wachtwoord vergeten"
        const val PRODUCT_DETAIL = "product detail"
        const val LISTS = "lijstjes"
        const val SEARCH = "zoeken"
        const val SEARCH_RESULT = "zoekresultaten"
        const val INTRO_HELLO = "hallo"
        const val DISCOVERY = "ontdekken"
        const val SMART_LIST = "smartlist"
        const val JUMBO_NEWS = "jumbo nieuws"
        const val MY_PROFILE = "mijn profiel"
        const val CHANGE_PASSWORD = "wijzig je wachtwoord"
        const val CHANGE_CONTACT_INFO = "wijzig je contactgegevens"
        const val MY_JUMBO = "mijn jumbo"
        const val FEEDBACK_GIVE = "feedback geven"
        const val MY_ORDERS = "mijn bestellingen"
        const val ORDER_DETAILS = "bestelling details"
        const val JUMBO_LISTS = "jumbo lijstjes"
        const val MY_LISTS = "mijn lijstjes"
        const val MY_INBOX = "mijn inbox"
        const val MY_PRODUCTS = "mijn producten"
        /**
         * This value differs from SUB_TYPE.FAVORITES, which holds other text, so the two groups
         * cannot stand in for each other for favourites.
         */
        const val FAVORITE_PRODUCTS = "favorites"
        const val PROFILE_TRACKING_FOLLOW_UP = "profielopbouw toestemmingsverzoek opvolging"
        const val CATEGORY = "categorieën"
        const val ATB_LIST = "lists"
        const val ALL_LABELS = "labels"
        const val ADD_LABELS_TO_LIST = "voeg labels toe aan je lijstje"
        const val PROMOTIONS = "promotions"
        const val CREATE_AN_ACCOUNT_OR_LOGIN = "login en registratie opties"
        const val LOGON = "inloggen"
        const val HOME_DELIVERY = "kies een ander bezorgadres"
    }

    /**
     * CLICKS here holds the same text as EVENT_ACTION.CLICKS, and MY_JUMBO the same as
     * SUB_TYPE.MY_JUMBO, so the text alone cannot show which group it came from.
     */
    object EVENT_CATEGORY {
        const val CLICKS = "clicks"
        const val SETTINGS = "persoonlijke instellingen"
        const val MY_JUMBO = "my jumbo"
        const val DEEPLINK = "deeplinks"
        const val FEEDBACK = "feedback"
        const val ECOMMERCE = "ecommerce"
        const val AFTER_SALES = "after sales"
        const val MERCHANDISING = "merchandising"
        const val LISTS = "lists"
        const val SEARCH = "search"
        const val CATEGORIES = "categories"
        const val NOTIFICATIONS = "notifications"
        const val MESSAGES = "messages"
    }

    /**
     * Action strings, mostly lowercase with spaces. Blank lines split the list into runs, and the
     * run starting at MESSAGE_OPEN pairs with EVENT_NAME entries of the same constant names,
     * written with spaces where EVENT_NAME uses underscores, for example "message open" against
     * "message_open".
     */
    object EVENT_ACTION {
        const val APP_OPEN = "app open"
        const val OPEN_LOGIN = "open login"
        const val LOGIN_FAILED = "login failed"
        const val PREFERENCES_CENTER = "pref center"
        const val EVENT_ACTION_CREATE_LIST = "create list"
        const val EDIT_LIST = "bewerk lijstje"
        /**
         * SWAP is written in camel case as "productSwap", the same text as EVENT_NAME.SWAP, unlike
         * the spaced lowercase of its neighbours.
         */
        const val SWAP = "productSwap"
        const val SWIPE = "swipe"
        const val ADD_TO_LIST = "add to list"
        const val BUTTON_CLICK = "button click"
        const val CLICKS = "clicks"
        const val LOGOUT = "logout"
        const val PASSWORD_RECOVERY = "password recovery"
        const val SUBMIT_PASSWORD_RECOVERY = "submit password recovery"
        const val JUMBO_EXTRA_LOGIN = "jumbo extras login"
        const val LIST_CLICK = "list click"
        const val VIEW_ALL_LISTS = "view all lists"
        const val FILTER = "filter"
        const val SORT = "sort"
        const val ADD_TO_EXISTING_ORDER = "toevoegen aan huidige bestelling"
        const val REMOVE_FROM_LIST = "remove from list"
        const val FOLLOW_LIST = "follow list"
        const val UNFOLLOW_LIST = "unfollow list"
        const val LINK = "link"
        const val CHANGE_STORE = "wijzig mijn winkel"
        const val CHANGE_PASSWORD = "wijzig wachtwoord"
        const val CHANGE_CONTACT_INFO = "wijzig contactgegevens"
        const val EMPTY_BASKET = "empty basket"
        const val FEEDBACK_GIVE_LATER = "later feedback geven"
        const val FEEDBACK_GIVE_NEVER = "nooit feedback geven"
        const val FEEDBACK_GIVE = "feedback geven"

        const val MESSAGE_OPEN = "message open"
        const val MESSAGE_IMPRESSION = "message impression"
        const val MESSAGE_CLOSE = "message close"
        const val OPEN_IN_APP_NOTIFICATION = "open in-app notification"

        const val JUMBO_LIST = "jumbo lists"
        const val CREATE_AN_ACCOUNT_OR_LOGIN = "create an account or login"
        const val SKIP_LOGIN = "skip login"
        const val LOGIN = "login"
        const val CLOSE = "close"
        const val ACCEPT = "accept"
        const val REJECT = "reject"
        const val PUSH_NOTIFICATION_CLOSE = "push notification close"
        const val OPEN = "open"
        /**
         * PASSWORD_RESET and PASSWORD_RECOVERY hold different strings, one Dutch and one English,
         * so picking the wrong one yields a different value.
         */
        const val PASSWORD_RESET = "wachtwoord vergeten verzoek"
        const val PRODUCT_ADD_ALL_TO_BASKET = "voeg alle producten toe van lijstje"
        const val PRODUCT_CLICK = "product click"
        const val PRODUCT_IMPRESSION = "product impression"
    }

    /**
     * Label strings, where AMEND_ORDER_MODE is the only value in this group written with
     * underscores instead of spaces.
     */
    object EVENT_LABEL {
        const val CLEAR_FILTERS = "alle filters wissen"
        const val UNDO = "ongedaan maken"
        const val ADD_TO_LIST = "add to list"
        const val VIEW_CROSS_SELL = "toon suggesties"
        const val SEARCH = "search"
        const val CROSS_SELL = "bekijk de producten die anderen vaan ook bestellen"
        const val GROCERY_LIST = "grocery list"
        const val MY_PROFILE = "mijn profiel"
        /**
         * This value is the same text as SUB_TYPE.SHOPPING_BASKET, while SCREEN.BASKET and
         * SUB_TYPE.BASKET each hold different text, so "basket" constants are not interchangeable
         * across groups.
         */
        const val BASKET = "boodschappenlijst"
        const val ALTERNATIVE_PRODUCTS = "alternative products"
        const val ASSISTANCE_TOOL = "assistance tool"
        const val PROMO_ASSISTANCE_TOOL = "promo assistance tool"
        const val NEW_CUSTOMER = "nieuw"
        const val RETURNING_CUSTOMER = "terugkerend"
        const val CHECKOUT = "checkout"
        const val BUTTON_CLICK_EDIT = "wijzigen"
        const val BUTTON_CLICK_ORDER = "bestellen"
        const val BUTTON_CLICK_RESERVE = "reserveer"
        const val BUTTON_CLICK_NEW_ORDER = "nieuwe bestelling"
        const val VIEW_PROMOTION = "bekijk volledige aanbieding"
        const val AMEND_ORDER_MODE = "amend_order_flow"
        const val CLOSE_X = "close x"
    }

    /**
     * SHOP_FINDER holds the same text as SCREEN.SHOP_FINDER, and SHOPPING_LIST the same
     * "groceries" as SCREEN_TYPE.SHOPPING_LIST, so these pairs produce identical values.
     */
    object SUB_TYPE {
        const val ATB_CATEGORIES = "categories"
        const val SHOP_FINDER = "winkelvinder"
        const val SHOPPING_BASKET = "boodschappenlijst"
        const val PRODUCT_DETAILS = "productdetails"
        const val SEARCH = "zoeken"
        const val INTRODUCTION = "introduction"
        const val LISTS = "lists"
        const val BASKET = "basket"
        const val MY_LISTS = "my lists"
        const val SMART_LISTS = "smart lists"
        const val DISCOVER = "discover"
        const val ONBOARDING = "onboarding"
        const val MY_JUMBO = "my jumbo"
        const val INBOX = "inbox"
        const val FEEDBACK = "feedback"
        const val FAVORITES = "favorieten"
        const val SHOPPING_LIST = "groceries"
        const val JUMBO_LISTS = "jumbo lists"
        const val LOGIN = "login"
        const val PROFILE_TRACKING = "profielopbouw"
        const val CHECKOUT = "checkout"
        const val HOME_DELIVERY = "home-delivery"
        const val PROMOTION_DETAILS = "promotion detail"
        const val MY_PROFILE = "mijn profiel"
        const val MY_INBOX = "mijn inbox"
    }

    /**
     * Event names, written lowercase with underscores, except SWAP, which keeps camel case.
     * DEEPLINK_OPEN and DEEPLINK_FIRST_OPEN hold text starting with "link_", so a search by
     * constant name and a search by value find different things.
     */
    object EVENT_NAME {
        const val START_APP = "start_app"
        const val START_LOGIN = "start_login"
        const val LOGIN = "login"
        const val LOGIN_PROGRESS = "login_progress"
        const val HOME_EVENT = "home_event"
        const val PRODUCT_IMPRESSION = "product_impression"
        const val JUMBO_LIST = "jumbo_list"
        const val LISTER = "lister"
        const val EVENT_NAME_CREATE_LIST = "create_list"
        const val SWAP = "productSwap"
        const val REMOVE_FROM_WISHLIST = "remove_from_wishlist"
        const val ADD_TO_WISHLIST = "add_to_wishlist"
        const val ADD_ALL_TO_BASKET = "add_all_to_basket"
        const val LISTER_SEARCH = "lister_search"
        const val LIST_DETAIL = "list_detail"
        const val LIST_CLICK = "list_click"
        const val FILTER = "filter"
        const val SORT = "sort"
        const val EMPTY_CART = "empty_cart"
        const val DEEPLINK_OPEN = "link_app_open"
        const val DEEPLINK_FIRST_OPEN = "link_first_app_open"
        const val FOLLOW_LIST = "follow_list"
        const val UNFOLLOW_LIST = "unfollow_list"
        const val SWIPE = "swipe"
        const val LINK = "link"
        const val SMART_LIST = "smart_list"

        const val MESSAGE_OPEN = "message_open"
        const val MESSAGE_IMPRESSION = "message_impression"
        const val MESSAGE_CLOSE = "message_close"
        const val OPEN_INAPP_NOTIFICATION = "open_inapp_notification"
        const val ACCEPT_NOTIFICATION = "accept_notification"
        const val REJECT_NOTIFICATION = "reject_notification"
        const val PUSH_NOTIFICATION_CLOSE = "push_notification_close"
        const val OPEN = "open"
        const val CLOSE = "close"
        const val ON_MAKE_RESERVATION_CLICKED = "on_make_reservation_clicked"
    }

    /**
     * Its single value uses a hyphen and a space, unlike the underscore style of
     * EVENT_NAME.OPEN_INAPP_NOTIFICATION.
     */
    object NOTIFICATION_TYPE {
        const val IN_APP_NOTIFICATION = "in-app notification"
    }

    /**
     * Parameter keys in lowercase snake case, separate from the event names they would accompany.
     */
    object CUSTOM_PARAMETER {
        const val EMAIL = "email"
        const val FILTER_CATEGORY = "filter_category"
        const val RETAIL_SET_PRODUCTS = "retail_set_products"
    }

    /**
     * The two ways of removing something. SWIPE is the same text as EVENT_NAME.SWIPE and
     * EVENT_ACTION.SWIPE.
     */
    object REMOVE_ACTION {
        const val SWIPE = "swipe"
        const val REMOVE = "remove"
    }

    /**
     * Composite states join two parts with " | ". For example,
     * SCREEN_STATE_OPEN_ORDER_TIMESLOT_RESERVED is SCREEN_STATE_OPEN_ORDER's "open order" followed
     * by " | timeslot reserved", so splitting on " | " gives the order part first and the detail
     * second.
     */
    object SCREEN_STATE {
        const val SCREEN_STATE_OPEN_ORDER = "open order"
        const val SCREEN_STATE_NO_ORDER = "no order"
        const val SCREEN_STATE_OPEN_ORDER_TIMESLOT_RESERVED = "open order | timeslot reserved"
        const val SCREEN_STATE_NO_ORDER_NO_PRODUCT = "no order | no products"
    }

    /**
     * SHOPPING_LIST and GROCERIES both hold "groceries", so a value with that text cannot tell
     * which of the two constants was chosen.
     */
    object SCREEN_TYPE {
        const val SHOPPING_LIST = "groceries"
        const val SEARCH = "search"
        const val CATEGORIES = "categories"
        const val LISTS = "lists"
        const val MY_JUMBO = "my jumbo"
        const val RECIPES = "recipes"
        const val PROMOTIONS = "promotions"
        const val MORE = "more"
        const val GROCERIES = "groceries"
        const val INTRODUCTION = "introduction"
        const val CHECKOUT = "checkout"
        const val ERROR = "error"
    }

    /**
     * These are the only values in the interface that start with a capital letter. A
     * case-sensitive comparison therefore fails against lowercase twins, for example STORE_FINDER
     * "Winkelvinder" against SCREEN.SHOP_FINDER "winkelvinder".
     */
    object ECOM_TRACKING_LOCATION {
        const val MY_ORDERS = "Mijn bestellingen"
        const val MY_JUMBO = "Mijn Jumbo"
        const val RECIPES = "Recepten"
        const val MAIN_SHOPPING_LIST = "Boodschappenlijst"
        const val PROMOTIONS = "Aanbiedingen"
        /**
         * This value extends PROMOTIONS' location with a qualifier, giving a separate location
         * rather than a variant of the same one.
         */
        const val PROMOTIONS_NO_ORDER_FEES = "Geen bestelkosten aanbiedingen"
        const val PRODUCT_DETAIL = "Product detail"
        const val BARCODE = "Streepjescode scanner"
        const val ADD_PRODUCT = "Toevoegen"
        const val STORE_FINDER = "Winkelvinder"
        const val SHOPPING_LIST = "Boodschappen"
        const val SEARCH = "Zoeken"
    }
}
