/*
 * Holds an ad's layout styling; packshotURL alone may be omitted, and it defaults to null.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Styling(
    public var alignment: Alignment,
    public var packshotURL: String? = null,
    public var colors: Colors,
    public var backgroundImage: BackgroundImage?,
)
