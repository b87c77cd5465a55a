/*
 * Hosts a single content page fragment that is launched through one of two intent builders. Both
 * builders carry a page key and title, and one also carries header and footer objects serialized
 * to JSON with a shared Moshi instance. onCreate reads those extras back under the same key
 * constants and installs the fragment in the content view, but only on first creation. onNewIntent
 * rebuilds the fragment from the incoming intent and puts the replacement on the back stack.
 */
package com.obdalio.contentpage.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obdalio.service.contentpage.api.ContentPageObjectAdapter
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import com.obdalio.service.contentpage.api.dto.ContentPageResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ContentPageActivity : AppCompatActivity() {

    companion object {
        private const val PAGE_KEY_ARG = "pageKeyArg"
        private const val PAGE_TITLE_KEY_ARG = "pageTitleArg"
        private const val HEADER_ARG = "headerArg"
        private const val FOOTER_ARG = "footerArg"

        /**
         * Built once, on first use of the header and footer builder. The content page object
         * factory is added before the Kotlin reflection factory, so Moshi consults it first for
         * the types it handles.
         */
        private val moshi by lazy{
            Moshi.Builder()
                .add(ContentPageObjectAdapter.FACTORY)
                .add(KotlinJsonAdapterFactory())
                .build()
        }

        @JvmStatic
        fun newIntent(context: Context, pageKey: String, pageTitle: String): Intent =
            Intent(context, ContentPageActivity::class.java).apply {
                putExtra(PAGE_KEY_ARG, pageKey)
                putExtra(PAGE_TITLE_KEY_ARG, pageTitle)
            }

        @JvmStatic
        fun newIntent(
            context: Context,
            pageKey: String,
            pageTitle: String,
            header: List<ContentPageObject>,
            footer: List<ContentPageObject>
        ): Intent = Intent(context, ContentPageActivity::class.java).apply {
            putExtra(PAGE_KEY_ARG, pageKey)
            putExtra(PAGE_TITLE_KEY_ARG, pageTitle)
            val contentPageAdapter = moshi.adapter(ContentPageResponse::class.java)
            // An empty list adds no extra at all, so the reader gets null for that key rather than
            // an empty JSON list.
            if (header.isNotEmpty()) {
                putExtra(HEADER_ARG, contentPageAdapter.toJson(ContentPageResponse(header)))
            }
            if (footer.isNotEmpty()) {
                putExtra(FOOTER_ARG, contentPageAdapter.toJson(ContentPageResponse(footer)))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated, the fragment manager restores the fragment it already
        // had, so replacing it here would throw away that restored state.
        if (savedInstanceState != null) return
        // A missing key or title becomes an empty string, while header and footer stay null when
        // absent.
        val bundle = ContentPageFragment.createBundle(
            pageKey = intent.getStringExtra(PAGE_KEY_ARG) ?: "",
            pageTitle = intent.getStringExtra(PAGE_TITLE_KEY_ARG) ?: "",
            headerJson = intent.getStringExtra(HEADER_ARG),
            footerJson = intent.getStringExtra(FOOTER_ARG)
        )
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ContentPageFragment.newInstance(bundle))
            .commit()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.let {
            val bundle = ContentPageFragment.createBundle(
                pageKey = it.getStringExtra(PAGE_KEY_ARG) ?: "",
                pageTitle = it.getStringExtra(PAGE_TITLE_KEY_ARG) ?: "",
                headerJson = it.getStringExtra(HEADER_ARG),
                footerJson = it.getStringExtra(FOOTER_ARG)
            )
            // The back stack entry lets the back button return to the page that was shown before
            // this intent arrived.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ContentPageFragment.newInstance(bundle))
                .addToBackStack(null)
                .commit()
        }
    }
}
