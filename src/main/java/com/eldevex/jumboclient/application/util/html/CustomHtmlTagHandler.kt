package com.eldevex.jumboclient.application.util.html

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Handles the list tags that Html leaves out: every `<li>` starts on a new line with a bullet.
 * Other unknown tags are ignored.
 */
class CustomHtmlTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when (tag.lowercase()) {
            "li" -> if (opening) {
                if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
                output.append(BULLET)
            }
            "ul", "ol" -> if (!opening && output.isNotEmpty() && output[output.length - 1] != '\n') {
                output.append('\n')
            }
        }
    }

    companion object {
        private const val BULLET = "\u2022 "
    }
}
