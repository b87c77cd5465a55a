/*
 * Extension helpers for an AppCompat SearchView resize its magnifier icon, reach its text field
 * and close button, and show a product count after the query. The count suffix is built by
 * createTitleAndQuantitySpan and removed by stripQuantitySpan, which cuts the text at the first
 * ForegroundColorSpan. The two must therefore agree on where the suffix begins.
 */
package com.obdalio.uicomponent.core

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.R
import com.obdalio.base.logger.Log
import com.obdalio.uicomponent.filter.createTitleAndQuantitySpan

/**
 * Makes the magnifier icon a square of the given size through its layout params, and does nothing
 * if the icon view is not found.
 */
fun SearchView.setIconSize(size: Int) {
    findViewById<ImageView>(R.id.search_mag_icon)?.let {
        val layoutParams = it.layoutParams
        layoutParams.height = size
        layoutParams.width = size

        it.requestLayout()
    }
}

val SearchView.clearTextButton: ImageView?
    get() {
        // Any reflection failure, such as a missing field or a different type, is logged and
        // yields null instead of throwing.
        val closeButton = try {
            // access mCloseButton field in SearchView class
            val field = this.javaClass.getDeclaredField("mCloseButton")
            field.isAccessible = true
            field.get(this) as ImageView
        } catch (e: Exception) {
            Log.e("Error", "Failed to find close button")
            null
        }

        return closeButton
    }

/**
 * Applies the [block] to the textview of the search, [block] will not be called when it can't
 * be found.
 */
inline fun SearchView.withTextView(block: SearchView.SearchAutoComplete.() -> Unit) {
    val searchTextView = findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)

    searchTextView?.block()
}

fun stripQuantitySpan(text: CharSequence) = if (text is Spanned) {
    // The earliest start of any foreground color span marks where the suffix begins, and is null
    // when the text has no such span.
    val firstEnd = text.getSpans(0, text.length, ForegroundColorSpan::class.java).minOfOrNull { text.getSpanStart(it) }
    if (firstEnd != null) {
        // For example, "Milk 12" with a span starting at index 5 gives "Milk " and, after
        // trimming, "Milk".
        text.subSequence(0, firstEnd).trim().toString()
    } else {
        text.toString()
    }
} else {
    text.toString()
}

/**
 * Handles showing the product count as a foreground colored suffix in the searchview.
 */
fun SearchView.setupProductCountSuffix(
    lifecycleOwner: LifecycleOwner,
    productCount: LiveData<Int?>,
    extraFocusHandler: (Boolean) -> Unit = {}
) {
    setOnQueryTextFocusChangeListener { _, hasFocus ->
        extraFocusHandler(hasFocus)

        // Gaining focus removes the suffix and selects the whole query for editing; losing focus
        // adds it back unless the count is null or zero.
        if (hasFocus) {
            setQuery(stripQuantitySpan(query), false)
            withTextView { selectAll() }
        } else {
            productCount.value?.let {
                if (it != 0) {
                    setQuery(
                        createTitleAndQuantitySpan(
                            stripQuantitySpan(query),
                            it.toString()
                        ), false
                    )
                }
            }
        }
    }

    productCount.observe(lifecycleOwner, Observer {
        // Updates are skipped while focused so typing is not overwritten, and the next loss of
        // focus applies the latest count.
        if (it == null || hasFocus()) return@Observer

        if (it == 0) {
            // A zero count shows the bare query with no suffix.
            setQuery(stripQuantitySpan(query), false)
        } else {
            setQuery(createTitleAndQuantitySpan(stripQuantitySpan(query), it.toString()), false)
        }
    })
}
