/*
 * Read-only description of an image path with an optional post-processor name and preferred
 * dimensions.
 */
package com.eldevex.framework.image.data

interface ImageInfo {

    val imagePath: String

    val postProcessorName: String?

    val preferredDimensions: ImageDimensions?
}
