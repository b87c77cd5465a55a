/*
 * Shows rich text content as a list item with a collapsible caution layout, taking every content
 * property from the wrapped object. A click hands the content URL to the given callback.
 */
package com.obdalio.uicomponent.lister.cartridges.richtext

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.views.CollapsibleViewModel

class CollapsibleRichTextCautionCartridge(
    private val content: RichTextCartridgeContent,
    private val onOpenURL: (url: String) -> Unit
) : RichTextCartridgeContent by content, ListItemViewModel {
    override val layoutId: Int = R.layout.cartridge_collapsible_caution
    val state = CollapsibleViewModel(true)
    /**
     * True only when a URL exists and the link text has non-blank characters.
     */
    val showButton = content.url != null && !content.linkText.isNullOrBlank()

    /**
     * Equality here is reference identity, so both checks match only the same instance.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = this == newItem
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = this == newItem
    fun onClicked() {
        // A null URL makes the click do nothing.
        content.url?.let(onOpenURL)
    }
}
