/*
 * Wraps a plain string as a ScreenName and returns it unchanged from value.
 */
package com.obdalio.base.firebase

public class LegacyScreenName(
    screenName: String
) : ScreenName {
    override val value: String = screenName
}
