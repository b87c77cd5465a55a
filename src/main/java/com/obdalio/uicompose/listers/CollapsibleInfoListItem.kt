/*
 * List item model that renders a CollapsibleInfo in a ComposeView and tells a list differ how to
 * compare items. setContent puts the fields into the themed composable. isSameItemAs matches items
 * by title, and isSameContentsAs compares body, linkText and url.
 */
package com.obdalio.uicompose.listers

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicompose.components.CollapsibleInfo
import com.obdalio.uicompose.theme.KompasTheme

/**
 * List row with a collapsible info panel: a title, a body and an optional link that opens [url]
 * through [navigateToUrl].
 */
class CollapsibleInfoListItem(
    val title: String,
    val body: AnnotatedString,
    val expandable: Boolean = false,
    val linkText: String? = null,
    val url: String? = null,
    val navigateToUrl: (url: String) -> Unit = {},
) : ComposeListItemViewModel() {

    override fun setContent(composeView: ComposeView) {
        composeView.setContent {
            KompasTheme {
                CollapsibleInfo(
                    title = title,
                    body = body,
                    expanded = expandable,
                    link = linkText,
                    url = url,
                    onSwitchClicked = navigateToUrl,
                )
            }
        }
    }

    // Title is the identity, so two rows with the same title count as one item even when their
    // bodies differ.
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is CollapsibleInfoListItem && newItem.title == title

    // expandable and navigateToUrl are not part of this check, so items differing only in those
    // count as having the same contents.
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem is CollapsibleInfoListItem && newItem.body == body && newItem.linkText == linkText &&
            newItem.url == url
}
