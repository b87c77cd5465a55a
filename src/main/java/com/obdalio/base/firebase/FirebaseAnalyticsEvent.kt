/*
 * Extension functions on Android's Bundle that each write one analytics parameter and return the
 * same receiver, so calls can be chained on a single Bundle. Keys are the value strings of
 * BaseAnalyticsKey.Values entries. Typed arguments such as BaseEventCategory, ScreenName or
 * BaseSearchMethod add only their value string. A Bundle keeps one value per key, so a later call
 * with the same key replaces an earlier one, whatever type either call wrote. The named helpers
 * from withClickText onward go through the String or Int overload of withAnalyticsExtra instead of
 * calling put methods directly.
 */
package com.obdalio.base.firebase

import android.os.Bundle

/**
 * Returns the receiver itself, not a new Bundle, so every helper in a chain changes one shared
 * instance.
 */
fun Bundle.withEventCategory(eventCategory: BaseEventCategory): Bundle {
    putString(BaseAnalyticsKey.Values.EVENT_CATEGORY.value, eventCategory.value)
    return this
}

fun Bundle.withEventLabel(value: String): Bundle {
    putString(BaseAnalyticsKey.Values.EVENT_LABEL.value, value)
    return this
}

fun Bundle.withEventAction(eventAction: BaseEventAction): Bundle {
    putString(BaseAnalyticsKey.Values.EVENT_ACTION.value, eventAction.value)
    return this
}

fun Bundle.withEventValue(value: String): Bundle {
    putString(BaseAnalyticsKey.Values.EVENT_VALUE.value, value)
    return this
}

/**
 * COMPONENT and COMPONENT_NAME are separate keys that are both filled from a BaseEventComponent's
 * value, so one component can be recorded under either key or both.
 */
fun Bundle.withEventComponent(eventComponent: BaseEventComponent): Bundle {
    putString(BaseAnalyticsKey.Values.COMPONENT.value, eventComponent.value)
    return this
}

fun Bundle.withComponentName(eventComponent: BaseEventComponent): Bundle {
    putString(BaseAnalyticsKey.Values.COMPONENT_NAME.value, eventComponent.value)
    return this
}

fun Bundle.withScreenName(screenName: ScreenName): Bundle {
    putString(BaseAnalyticsKey.Values.SCREEN_NAME.value, screenName.value)
    return this
}

fun Bundle.withScreenType(screenType: ScreenType): Bundle {
    putString(BaseAnalyticsKey.Values.SCREEN_TYPE.value, screenType.value)
    return this
}

fun Bundle.withScreenSubType(screenSubType: ScreenSubType): Bundle {
    putString(BaseAnalyticsKey.Values.SCREEN_SUBTYPE.value, screenSubType.value)
    return this
}

/**
 * Writes the UNDEFINED entry's own value string as the event value. It shares the EVENT_VALUE key
 * with withEventValue, so whichever of the two runs last wins.
 */
fun Bundle.withUndefinedEventValue(): Bundle {
    putString(BaseAnalyticsKey.Values.EVENT_VALUE.value, BaseAnalyticsKey.Values.UNDEFINED.value)
    return this
}

/**
 * Writes Boolean false under EVENT_NONINT, the same thing withNonInteractionEventValueBoolean
 * writes.
 */
fun Bundle.withNonInteractionEventValue(): Bundle {
    putBoolean(BaseAnalyticsKey.Values.EVENT_NONINT.value, false)
    return this
}

/**
 * Writes Boolean true under EVENT_NONINT.
 */
fun Bundle.withInteractionEventValueBoolean(): Bundle {
    putBoolean(BaseAnalyticsKey.Values.EVENT_NONINT.value, true)
    return this
}

fun Bundle.withNonInteractionEventValueBoolean(): Bundle {
    putBoolean(BaseAnalyticsKey.Values.EVENT_NONINT.value, false)
    return this
}

/**
 * Writes Int 1 under the same EVENT_NONINT key the Boolean helpers use, so the last of these calls
 * decides both the stored value and its type.
 */
fun Bundle.withInteractionEventValue(): Bundle {
    putInt(BaseAnalyticsKey.Values.EVENT_NONINT.value, 1)
    return this
}

/**
 * Kotlin picks the overload from the static type of value: 5 goes to the Int overload, 5L to Long,
 * 5f to Float and "5" to String.
 */
fun Bundle.withAnalyticsExtra(key: BaseAnalyticsKey, value: Boolean): Bundle {
    putBoolean(key.value, value)
    return this
}

fun Bundle.withAnalyticsExtra(key: BaseAnalyticsKey, value: Float): Bundle {
    putFloat(key.value, value)
    return this
}

fun Bundle.withAnalyticsExtra(key: BaseAnalyticsKey, value: String): Bundle {
    putString(key.value, value)
    return this
}

fun Bundle.withAnalyticsExtra(key: BaseAnalyticsKey, value: Long): Bundle {
    putLong(key.value, value)
    return this
}

fun Bundle.withAnalyticsExtra(key: BaseAnalyticsKey, value: Int): Bundle {
    putInt(key.value, value)
    return this
}

/**
 * putAll copies every entry of bundle into the receiver. On a key clash, the argument's value
 * replaces the one already there.
 */
fun Bundle.withBasicAnalyticsBundle(bundle: Bundle): Bundle {
    putAll(bundle)
    return this
}

fun Bundle.withClickText(clickText: String): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.CLICK_TEXT, clickText)
    return this
}

fun Bundle.withClickUrl(clickUrl: String): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.CLICK_URL, clickUrl)
    return this
}

fun Bundle.withSearchSuggestionTerm(searchSuggestionTerm: String): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.SEARCH_SUGGESTION_TERM, searchSuggestionTerm)
    return this
}

/**
 * Goes through the Int overload, so the count is stored as an Int rather than as text, like the
 * position and element level.
 */
fun Bundle.withSearchSuggestionCount(searchSuggestionCount: Int): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.SEARCH_SUGGESTION_COUNT, searchSuggestionCount)
    return this
}

fun Bundle.withSearchSuggestionPosition(searchSuggestionPosition: Int): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.SEARCH_SUGGESTION_POSITION, searchSuggestionPosition)
    return this
}

/**
 * Stores only the method's value string, through the String overload.
 */
fun Bundle.withSearchMethod(searchMethod: BaseSearchMethod): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.SEARCH_METHOD, searchMethod.value)
    return this
}

fun Bundle.withSearchTerm(searchTerm: String): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.SEARCH_TERM, searchTerm)
    return this
}

fun Bundle.withElementLevel(level: Int): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.ELEMENT_LEVEL, level)
    return this
}

fun Bundle.withCurrentLocation(currentLocation: String): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.CURRENT_LOCATION, currentLocation)
    return this
}

fun Bundle.withItems(value: String): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.ITEMS, value)
    return this
}

fun Bundle.withMessageText(text: String): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.MESSAGE_TEXT, text)
    return this
}

fun Bundle.withMessageTitle(title: String): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.MESSAGE_TITLE, title)
    return this
}

private fun Bundle.withLocationType(locationType: String): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.LOCATION_TYPE, locationType)
    return this
}

private fun Bundle.withLocationSubType(locationSubType: String): Bundle {
    withAnalyticsExtra(BaseAnalyticsKey.Values.LOCATION_SUBTYPE, locationSubType)
    return this
}
