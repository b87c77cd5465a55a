/*
 * Adds a URL-encoded title parameter built from the label to recipe filter deeplinks that have no
 * title yet, encoding spaces as %20. Other links go to the next formatter.
 */
package com.obdalio.base.utils

import java.net.URLEncoder

object RecipeLinkFormatter : LinkFormatter() {
    override fun format(link: String, label: String?): String? = if (link.contains("groceryapp://grocery.example/recipes?filterId")) {
        if (!label.isNullOrEmpty() && !link.contains("title")) "$link&title=${URLEncoder.encode(label, "UTF-8").replace("+", "%20")}" else link
    } else {
        executeNext(link, label)
    }
}
