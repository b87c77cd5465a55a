/*
 * Turns entity Styling into model Styling; a null backgroundImage stays null instead of being
 * mapped.
 */
package com.obdalio.ads.streaem.remote.model

internal fun com.obdalio.ads.streaem.remote.entity.Styling.mapToModel() = Styling(
    alignment = alignment.mapToModel(),
    packshotURL = packshotURL,
    colors = colors.mapToModel(),
    backgroundImage = backgroundImage?.mapToModel()
)
