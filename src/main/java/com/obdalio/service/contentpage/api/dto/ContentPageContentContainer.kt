/*
 * Content page object with TYPE "contentcontainer": columns default to an empty list, two optional
 * login texts, and a required login-only flag.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageContentContainer(
    val columns: List<Column> = emptyList(),
    val loginButtonText: String?,
    val loginMessage: String?,
    val onlyForLoggedIn: Boolean
) : ContentPageObject {
    companion object {
        const val TYPE = "contentcontainer"
    }
}
