/*
 * Shows a search field for the store finder, prefilled from the launching intent, and hands the
 * trimmed query back to the caller. getStartIntent packs the initial query and a hint string
 * resource id, and onCreate reads both back. onCreate also wires the field's search, back-press
 * and background-click callbacks and the back chevron. A non-empty query ends in finishWithResult,
 * which logs an analytics event and returns RESULT_OK with the query under SEARCH_QUERY_RESULT.
 * The other exits go through finishCancel, which sets no result. Both exits clear focus, finish
 * and play the same fade transition.
 */
package com.eldevex.jumboclient.modules.ui.activity.storefinder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceEditTextView;
import com.eldevex.jumboclient.R;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.AutocompleteFlowTextView;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;

public class StoreFinderSearchActivity extends AbstractActivity {

//////////////////////////////////////////////////////////////
// Constants
//////////////////////////////////////////////////////////////
    public static final String EXTRA_SEARCH_HINT_TEXT = "hintTextResource";
    /**
     * Extra keys read back in onCreate; the hint extra holds a string resource id, not text.
     */
    public static final String EXTRA_SEARCH_QUERY = "searchQuery";
    /**
     * Key under which the caller finds the submitted query in the result intent.
     */
    public static final String SEARCH_QUERY_RESULT = "search_query_result";

//////////////////////////////////////////////////////////////
// Activity Overrides
//////////////////////////////////////////////////////////////

    public static Intent getStartIntent(final Context context, final String searchQuery, final int hintTextResource) {
        // The query may be null; onCreate then leaves the field empty.
        Intent intent = new Intent(context, StoreFinderSearchActivity.class);
        intent.putExtra(EXTRA_SEARCH_QUERY, searchQuery);
        intent.putExtra(EXTRA_SEARCH_HINT_TEXT, hintTextResource);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_finder_search_activity);

        SearchTypefaceEditText searchEditView = (SearchTypefaceEditText) findViewById(R.id.search_edt_item_name);
        searchEditView.setOnSearchQuery(new SearchTypefaceEditText.OnSearchQuery() {
            @Override
            public void onSearch(final String query) {
                // TextUtils.isEmpty rejects null and "", so an empty submit keeps the screen open;
                // a query of only spaces passes and is returned as "" after trim.
                if (!TextUtils.isEmpty(query)) {
                    finishWithResult(query.trim());
                }
            }

        });

        searchEditView.setOnBackPressedListener(new SearchTypefaceEditText.BackPressedListener() {
            @Override
            public void onBackPressed() {
                finishCancel();
            }
        });

        searchEditView.setBackgroundClickListener(new AutocompleteFlowTextView.OnBackgroundClickListener() {
            @Override
            public void onBackgroundClick() {
                finishCancel();
            }
        });

        // Skips setText when the caller passed a null query or no extra at all.
        if (getIntent().getStringExtra(EXTRA_SEARCH_QUERY) != null) {
            searchEditView.setText(getIntent().getStringExtra(EXTRA_SEARCH_QUERY));
        }

        searchEditView.requestFocus();

        ((TextView) findViewById(R.id.search_instructions)).setText(R.string.stores_label_storeSearchHint);

        findViewById(R.id.search_chevron_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finishCancel();
            }
        });

        // Falls back to -1 when the intent carries no hint extra, and that value is handed to
        // setHint as is.
        int hintTextResource = getIntent().getIntExtra(EXTRA_SEARCH_HINT_TEXT, -1);
        searchEditView.setHint(hintTextResource);

    }

    /**
     * No setResult call, so the caller receives Android's default RESULT_CANCELED with no data.
     */
    private void finishCancel() {
        findViewById(R.id.search_edt_item_name).clearFocus();
        finish();
        // Called right after finish() so the fade applies to this activity closing rather than the
        // default animation.
        overridePendingTransition(R.anim.globalsearch_fadein,
                R.anim.globalsearch_fadeout);
    }

    private void finishWithResult(final String query) {
        // Logs the search with the stores category and searchStore action, the query as label and
        // 0 as value.
        getTracker().trackEvent(new AnalyticsEvent(getString(
                R.string.stores_category_stores),
                getString(R.string.stores_action_searchStore), query, 0L
        ));
        findViewById(R.id.search_edt_item_name).clearFocus();
        ((TypefaceEditTextView) findViewById(R.id.search_edt_item_name)).setText(query);
        // Reuses the launch intent as result data, so the result also carries the original query
        // and hint extras next to SEARCH_QUERY_RESULT.
        Intent data = getIntent();
        data.putExtra(SEARCH_QUERY_RESULT, query);
        setResult(RESULT_OK, data);

        finish();
        overridePendingTransition(R.anim.globalsearch_fadein,
                R.anim.globalsearch_fadeout);
    }

}
