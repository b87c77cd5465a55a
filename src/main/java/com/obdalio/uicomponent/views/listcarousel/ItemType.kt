package com.obdalio.uicomponent.views.listcarousel

/**
 * Kind of list a carousel item shows; mapped one to one from the lists service's ListType.
 */
enum class ItemType {
    SOCIAL_LIST,
    JUMBO_LIST,
    SMART_LIST,
    FAVORITES,
    PLACEHOLDER
}
