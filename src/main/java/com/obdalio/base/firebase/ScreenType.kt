/*
 * Contract for a screen type that supplies its text through a single string value.
 */
package com.obdalio.base.firebase

public interface ScreenType {
    public val value: String
}
