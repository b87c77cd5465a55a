package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

/**
 * Stands for a content page object whose type the app does not know; only its type is kept.
 */
@JsonClass(generateAdapter = true)
data class UnknownContentPageObject(
    val type: String
) : ContentPageObject
