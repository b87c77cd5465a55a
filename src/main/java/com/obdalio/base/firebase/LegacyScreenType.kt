/*
 * Wraps a plain string as a ScreenType and returns it unchanged from value.
 */
package com.obdalio.base.firebase

public class LegacyScreenType(
    screenType: String
): ScreenType {
    override val value: String = screenType
}
