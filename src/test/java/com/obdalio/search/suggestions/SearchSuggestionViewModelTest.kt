/*
 * Checks which parts of a suggestion SearchSuggestionViewModel marks bold for a typed query. The
 * helper returns the text under each bold StyleSpan, in span order, and drops empty ones.
 */
package com.obdalio.search.suggestions

import android.app.Application
import android.graphics.Typeface
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search suggestions: the typed part stays plain, the rest of the suggestion is bold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchSuggestionViewModelTest {

    private fun bold(query: String, suggestion: String): List<String> {
        val text = SearchSuggestionViewModel(query, suggestion).suggestion
        // Only StyleSpans with Typeface.BOLD count, and zero-length spans are filtered out, so an
        // empty bold span at either end adds nothing.
        return text.getSpans(0, text.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }.filter { it.isNotEmpty() }
    }

    @Test
    fun `all but the typed query is bold`() {
        // For "mel" in "halfvolle melk", the text before the match ("halfvolle ") and after it
        // ("k") are bold. " mel " with spaces still matches "melk", so the surrounding whitespace
        // must not stop the match.
        assertEquals(listOf("halfvolle ", "k"), bold("mel", "halfvolle melk"))
        assertEquals(listOf("k"), bold(" mel ", "melk"))
    }

    @Test
    fun `a suggestion not containing the query stays plain`() {
        // "kaas" does not occur in "halfvolle melk", so no non-empty bold span is expected.
        assertEquals(emptyList<String>(), bold("kaas", "halfvolle melk"))
    }
}
