/*
 * Call-to-action with a required title and action string.
 */
package com.obdalio.ads.streaem.remote.model

data class Cta(
    var title: String,
    var action: String
)
