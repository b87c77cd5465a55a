/*
 * Holds one communication entry: a title, an optional image link and a button link.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunicationItem(val title: String,
                                      val imageURL: String?,
                                      val buttonURL: String)
