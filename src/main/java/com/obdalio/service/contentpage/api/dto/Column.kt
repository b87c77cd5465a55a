/*
 * One page column: its width text and the content objects it holds, empty when absent.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Column (
    val data: List<ContentPageObject> = emptyList(),
    val width: String
)
