/*
 * Content page object with TYPE "faq", carrying a required list of FAQ items.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageFAQ(
    val faqItems: List<FAQItem>
) : ContentPageObject {
    companion object {
        const val TYPE = "faq"
    }
}
