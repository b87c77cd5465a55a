/*
 * Copies the entity's three background image fields unchanged into the model, in constructor
 * order.
 */
package com.obdalio.ads.streaem.remote.model

fun com.obdalio.ads.streaem.remote.entity.BackgroundImage.mapToModel(): BackgroundImage {
    return BackgroundImage(
        this.url,
        this.type,
        this.contentType,
    )
}
