/*
 * Holds a background image's url, type and content type, all optional.
 */
package com.obdalio.ads.streaem.remote.model

data class BackgroundImage(
    var url: String? = null,
    var type: String? = null,
    var contentType: String? = null
)
