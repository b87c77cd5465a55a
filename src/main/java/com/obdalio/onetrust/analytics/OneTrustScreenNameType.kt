/*
 * Distinguishes the fixed preference screen from banners that carry their own title.
 */
package com.obdalio.onetrust.analytics

sealed class OneTrustScreenNameType {
    object Preference : OneTrustScreenNameType()
    data class Banner(val bannerTitle: String) : OneTrustScreenNameType()
}
