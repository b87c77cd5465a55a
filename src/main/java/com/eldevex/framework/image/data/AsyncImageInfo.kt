/*
 * Immutable ImageInfo value; the secondary constructor lets callers give dimensions without naming
 * a post-processor, which then stays null.
 */
package com.eldevex.framework.image.data

data class AsyncImageInfo @JvmOverloads constructor(
    override val imagePath: String,
    override val postProcessorName: String? = null,
    override val preferredDimensions: ImageDimensions? = null
) : ImageInfo {

    constructor(url: String, preferredDimensions: ImageDimensions) : this(url, null, preferredDimensions)
}
