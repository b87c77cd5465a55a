/*
 * Visual settings for an ad; packshotURL and backgroundImage may be absent.
 */
package com.obdalio.ads.streaem.remote.model

data class Styling(
    var alignment: Alignment,
    var packshotURL: String? = null,
    var colors: Colors,
    var backgroundImage: BackgroundImage?
)
