/*
 * Models a page element whose component string selects a more specific entity. toSpecificEntity
 * looks that string up in PlaceholderType and passes the same type, properties, attributes and
 * children into the matching subclass. Any component that is not recognised falls back to
 * UnknownPlaceholderEntity.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonClass

open class JumboPlaceholderEntity(
    override val type: String,
    open val properties: JumboPlaceholderProperties,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
    override var children: List<FrontendContentPageEntity>? = null
) : FrontendContentPageEntity {

    /**
     * Component is optional and defaults to null, which resolves to UNKNOWN.
     */
    @JsonClass(generateAdapter = true)
    data class JumboPlaceholderProperties(val component: String? = null)

    /**
     * Maps this generic placeholder to the entity matching its component id.
     */
    fun toSpecificEntity(): JumboPlaceholderEntity {
        val category = PlaceholderType.getById(properties.component)
        /**
         * The when has no else branch, so every PlaceholderType constant needs its own branch, and
         * adding a constant without one stops compiling. Example: component "search-bar" gives
         * SEARCH and a JumboSearchEntity.
         */
        return when (category) {
            PlaceholderType.INTRO -> {
                JumboIntroEntity(type, properties, attributes, children)
            }
            PlaceholderType.SEARCH -> {
                JumboSearchEntity(type, properties, attributes, children)
            }
            PlaceholderType.AUTH0_CTA -> {
                JumboAuth0Entity(type, properties, attributes, children)
            }
            PlaceholderType.ROC -> {
                JumboRelevantOrderCellEntity(type, properties, attributes, children)
            }
            PlaceholderType.BANNER -> {
                JumboBannerEntity(type, properties, attributes, children)
            }
            PlaceholderType.SMART_LIST -> {
                JumboSmartListsEntity(type, properties, attributes, children)
            }
            // INBOX yields a JumboUsefulLinksEntity, not a class named after inbox.
            PlaceholderType.INBOX -> {
                JumboUsefulLinksEntity(type, properties, attributes, children)
            }
            PlaceholderType.STAMPS -> {
                JumboSavingStampsEntity(type, properties, attributes, children)
            }
            PlaceholderType.FEEDBACK -> {
                JumboFeedbackEntity(type, properties, attributes, children)
            }
            PlaceholderType.UNKNOWN -> {
                UnknownPlaceholderEntity(type, properties, attributes, children)
            }
        }
    }

    companion object {
        const val TYPE = "placeholder"
    }

    enum class PlaceholderType(val id: String?) {
        INTRO("intro"),
        SEARCH("search-bar"),
        AUTH0_CTA("auth0-cta"),
        ROC("relevant-order-cell"),
        BANNER("banner"),
        SMART_LIST("smart-lists"),
        INBOX("inbox"),
        STAMPS("stamps"),
        FEEDBACK("feedback"),
        UNKNOWN(null);

        companion object {
            fun getById(id: String?): PlaceholderType {
                // Does a linear scan comparing ids exactly and case-sensitively. Null matches
                // UNKNOWN's null id, and any unlisted string such as "Banner" also falls back to
                // UNKNOWN.
                return values().firstOrNull { it.id == id } ?: UNKNOWN
            }
        }
    }
}
