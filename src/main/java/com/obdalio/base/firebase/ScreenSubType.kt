/*
 * Contract for a screen subtype that supplies its text through a single string value.
 */
package com.obdalio.base.firebase

public interface ScreenSubType {
    public val value: String
}
