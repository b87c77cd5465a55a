/*
 * Reads the entity's packshot text case-insensitively, and null or any unrecognised value falls
 * back to LEFT.
 */
package com.obdalio.ads.streaem.remote.model

fun com.obdalio.ads.streaem.remote.entity.Alignment.mapToModel(): Alignment {
    return when (packshot?.lowercase()) {
        "center" -> Alignment.CENTER
        "right" -> Alignment.RIGHT
        else -> Alignment.LEFT
    }
}
