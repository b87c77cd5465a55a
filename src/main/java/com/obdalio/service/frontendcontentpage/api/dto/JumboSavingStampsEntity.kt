/*
 * A placeholder entity that also carries an optional SavingStampsState and passes the shared
 * fields unchanged to JumboPlaceholderEntity.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.obdalio.services.extras.data.SavingStampsState

public data class JumboSavingStampsEntity(
    override val type: String,
    override val properties: JumboPlaceholderEntity.JumboPlaceholderProperties,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
    override var children: List<FrontendContentPageEntity>? = null,
    val state: SavingStampsState? = null
) : JumboPlaceholderEntity(type, properties, attributes, children)
