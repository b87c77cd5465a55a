/*
 * Maps the nested call-to-action and styling through their own mappers and copies the remaining
 * fields unchanged.
 */
package com.obdalio.ads.streaem.remote.model

fun com.obdalio.ads.streaem.remote.entity.Creative.mapToModel(): Creative {
    return Creative(
        this.cta.mapToModel(),
        this.styling.mapToModel(),
        this.headline,
        this.subline,
        this.destinationURL,
        this.productId,
        this.advertiserName
    )
}
