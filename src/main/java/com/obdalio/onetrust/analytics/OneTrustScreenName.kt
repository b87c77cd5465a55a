/*
 * Turns a screen-name type into the reported screen name string.
 */
package com.obdalio.onetrust.analytics

import com.obdalio.base.firebase.ScreenName

class OneTrustScreenName(val type: OneTrustScreenNameType) : ScreenName {
    /**
     * The `when` is exhaustive over the sealed type, so a new subtype has to be handled here
     * before this compiles.
     */
    override val value: String
        get() = when (type) {
            is OneTrustScreenNameType.Banner -> type.bannerTitle
            OneTrustScreenNameType.Preference -> "Cookie instellingen"
        }
}
