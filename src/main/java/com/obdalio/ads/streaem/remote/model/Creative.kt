/*
 * One ad's call-to-action and styling, plus optional texts, destination link, product id and
 * advertiser.
 */
package com.obdalio.ads.streaem.remote.model

data class Creative(
    var cta: Cta,
    var styling: Styling,
    var headline: String?,
    var subline: String?,
    var destinationURL: String?,
    var productId: Int?,
    var advertiserName: String?
)
