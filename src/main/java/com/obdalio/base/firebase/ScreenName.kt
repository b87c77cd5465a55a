/*
 * Contract for a screen name that supplies its text through a single string value.
 */
package com.obdalio.base.firebase

public interface ScreenName {
    public val value: String
}
