/*
 * Wraps a plain string as a ScreenSubType and returns it unchanged from value.
 */
package com.obdalio.base.firebase

public class LegacyScreenSubType(
    subType: String
) : ScreenSubType {
    override val value: String = subType
}
