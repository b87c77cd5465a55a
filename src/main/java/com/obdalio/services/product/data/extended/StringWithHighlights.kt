/*
 * Holds a text and a list of highlight spans, and toString renders the text as a string in which
 * each accepted span is wrapped in <b> and </b>.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StringWithHighlights(
        val name: String = "",
        val highlights: List<HighlightRange> = emptyList()
) : Parcelable {

    /**
     * Walks the spans in list order with startIndex as a cursor, copying plain text up to each
     * span and then the span in bold. Example: "abcdef" with spans (1,2) and (2,3) gives
     * a<b>bc</b>def, because the second span starts before cursor 3.
     */
    override fun toString(): String {
        var startIndex = 0
        return buildString {
            for (highlight in highlights) {
                val start = highlight.offset
                val end = highlight.offset + highlight.length
                // Overlapping ranges are skipped without moving the cursor
                if (start < startIndex) {
                    continue
                }
                // A span that runs past the end of name is dropped, not clipped.
                if (end > name.length) {
                    continue
                }
                if (start > startIndex) {
                    append(name.substring(startIndex, start))
                }
                append("<b>")
                append(name.substring(start, end))
                append("</b>")
                startIndex = end
            }
            if (name.length > startIndex) {
                append(name.substring(startIndex))
            }
        }
    }
}
