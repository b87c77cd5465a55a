/*
 * Hosts the search navigation flow. createIntent puts a query and a SearchOptions into the intent
 * under the keys "query" and "options". onCreate inflates the layout, then hands the intent's
 * extras to the search graph as its start arguments.
 */
package com.obdalio.navigation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController

import com.obdalio.legacy.ui.R
import com.obdalio.search.config.SearchOptions

class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        // The graph is set here in code, not in the layout, so that intent.extras can go with it;
        // a null query from createIntent arrives as a null extra.
        findNavController(com.obdalio.search.R.id.nav_host)
            .setGraph(com.obdalio.search.R.navigation.nav_search, intent.extras)
    }

    companion object {
        private const val ARG_QUERY = "query"
        private const val ARG_OPTIONS = "options"

        fun createIntent(
            context: Context,
            query: String? = null,
            options: SearchOptions = SearchOptions()
        ): Intent {
            return Intent(context, SearchActivity::class.java)
                .putExtra(ARG_QUERY, query)
                .putExtra(ARG_OPTIONS, options)
        }
    }

}
