/*
 * Collects a free-text store query and returns it to the caller. Submitting non-blank text
 * finishes with RESULT_OK and the trimmed query under SEARCH_QUERY_RESULT. The back key, the
 * background and the chevron all finish without setting a result, which the caller sees as
 * RESULT_CANCELED. getStartIntent fills the field with the previous query and sets the hint from a
 * string resource.
 */
package com.obdalio.more.storefinder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.eldevex.framework.ui.view.fontTypeface.TypefaceEditTextView
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText
import com.obdalio.more.R

class StoreFinderSearchActivity: AppCompatActivity() {

    companion object {

        const val EXTRA_SEARCH_QUERY = "searchQuery"

        const val EXTRA_SEARCH_HINT_TEXT = "hintTextResource"

        /**
         * Key of the returned query; StoreFinderFragment also uses it to save its query in its
         * state.
         */
        const val SEARCH_QUERY_RESULT =  "search_query_result"

        /**
         * The query may be null, in which case the field starts empty.
         */
        fun getStartIntent(context: Context, searchQuery: String?, hintTextResource: Int): Intent {
            val intent = Intent(context, StoreFinderSearchActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_QUERY, searchQuery)
            intent.putExtra(EXTRA_SEARCH_HINT_TEXT, hintTextResource)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.store_finder_search_activity)

        val typeFaceEdtSearch = findViewById<SearchTypefaceEditText>(R.id.search_edt_item_name)!!
        typeFaceEdtSearch.setOnSearchQuery(object : SearchTypefaceEditText.OnSearchQuery {
            override fun onSearch(query: String?) {
                // Null or blank input is ignored. Trimming removes leading and trailing spaces and
                // control characters, so "  Utrecht " returns as "Utrecht".
                if (!query.isNullOrBlank()) finishWithResult(query.trim { it <= ' ' })
            }

        })

        typeFaceEdtSearch.setOnBackPressedListener(object : SearchTypefaceEditText.BackPressedListener {
            override fun onBackPressed() {
                finishCancel()
            }
        })

        // Set the backgroundClickListener explicitly
        typeFaceEdtSearch.setBackgroundClickListener {
            finishCancel()
        }

        // Prefills the field with the query the caller passed in, if any.
        if (intent.getStringExtra(EXTRA_SEARCH_QUERY) != null) {
            typeFaceEdtSearch.setText(intent.getStringExtra(EXTRA_SEARCH_QUERY))
        }
        typeFaceEdtSearch.requestFocus()

        val tvInstructions = findViewById<TextView>(R.id.search_instructions)!!
        tvInstructions.setText(com.obdalio.libraries.l10n.R.string.stores_label_storeSearchHint)
        findViewById<View>(R.id.search_chevron_back)!!.setOnClickListener {
            finishCancel()
        }

        // Set hint accordingly
        typeFaceEdtSearch.setHint(intent.getIntExtra(EXTRA_SEARCH_HINT_TEXT, -1))
    }

    /**
     * No result is set, so the caller gets RESULT_CANCELED; the fade transition matches the one
     * used on submit.
     */
    private fun finishCancel() {
        findViewById<View>(R.id.search_edt_item_name)!!.clearFocus()
        finish()
        overridePendingTransition(com.obdalio.libraries.resources.R.anim.globalsearch_fadein, com.obdalio.libraries.resources.R.anim.globalsearch_fadeout)
    }

    /**
     * Puts the trimmed text back into the field, then finishes with the query as the result.
     */
    private fun finishWithResult(query: String) {
        findViewById<View>(R.id.search_edt_item_name)!!.clearFocus()
        val searchEditText = findViewById<TypefaceEditTextView>(R.id.search_edt_item_name)!!
        searchEditText.setText(query)

        // The launching intent is reused as the result, so its extras go back to the caller along
        // with the query.
        val resultIntent = intent
        resultIntent.putExtra(SEARCH_QUERY_RESULT, query)
        setResult(RESULT_OK, resultIntent)
        finish()
        overridePendingTransition(com.obdalio.libraries.resources.R.anim.globalsearch_fadein, com.obdalio.libraries.resources.R.anim.globalsearch_fadeout)
    }
}
