/*
 * Appends the label as a URI-encoded title parameter to recipe filter deep links and hands every
 * other link to the next formatter.
 */
package com.obdalio.contentpage.views.links

import android.net.Uri

object RecipeLinkFormatter : LinkFormatter() {
    override fun format(link: String, label: String?): String? {
        return when {
            link.contains("jumboapp://obdalio.com/recipes?filterId") -> {
                // A link that already contains "title" anywhere is returned as is, which keeps a
                // second title parameter from being appended.
                if (!label.isNullOrEmpty() && !link.contains("title")) {
                    "$link&title=${Uri.encode(label)}"
                } else {
                    link
                }
            }

            else -> executeNext(link, label)
        }
    }
}
