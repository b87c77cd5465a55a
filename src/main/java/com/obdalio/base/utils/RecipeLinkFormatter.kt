package com.obdalio.base.utils

object RecipeLinkFormatter : LinkFormatter() {
    /**
     * Adds the label as title only to recipe filter links that lack one; others go down the chain.
     */
    override fun format(link: String, label: String?): String? = if (link.contains("groceryapp://grocery.example/recipes?filterId")) {
        if (!label.isNullOrEmpty() && !link.contains("title")) "$link&title=$label" else link
    } else {
        executeNext(link, label)
    }
}
