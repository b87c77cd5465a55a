/*
 * Copies the entity's call-to-action title and action into the model.
 */
package com.obdalio.ads.streaem.remote.model

fun com.obdalio.ads.streaem.remote.entity.Cta.mapToModel(): Cta {
    return Cta(this.title, this.action)
}
