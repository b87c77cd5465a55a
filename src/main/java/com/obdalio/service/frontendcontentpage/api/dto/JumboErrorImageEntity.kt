package com.obdalio.service.frontendcontentpage.api.dto


/**
 * Used for showing oops images.
 */
class JumboErrorImageEntity(override val type: String,
                            override var children: List<FrontendContentPageEntity>? = null,
                            override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null)
    : FrontendContentPageEntity {

    /**
     * Either value identifies this entity, so checks must accept both.
     */
    companion object {
        const val TYPE = "jum-image-oeps"
        const val TYPE_ALT = "fep-image-oeps" // the same but with FEP
    }
}
