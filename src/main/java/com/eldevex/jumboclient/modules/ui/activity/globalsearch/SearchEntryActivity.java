/*
 * Provides a full-screen search entry: the user types a query or picks an autocomplete suggestion,
 * and the chosen text is returned to the caller. onCreate routes the edit text's back press, a
 * background tap and the chevron to finishCancel. The search action and suggestion taps go to
 * finishWithResult. Suggestions arrive through a ProductRepository callback that fills a new
 * adapter. finishWithResult returns the launching Intent itself with the query added under
 * SEARCH_QUERY_RESULT, so the caller also receives the original query and hint extras. Both exits
 * clear focus and use the same fade transition.
 */
package com.eldevex.jumboclient.modules.ui.activity.globalsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.adapter.autosuggest.AutosuggestAdapter;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.ProductRepository;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class SearchEntryActivity extends AbstractActivity {

    public static final String EXTRA_SEARCH_QUERY = "searchQuery";
    public static final String EXTRA_SEARCH_HINT_TEXT = "hintTextResource";
    public static final String SEARCH_QUERY_RESULT = "search_query_result";
    /**
     * Stays null until the autocomplete terms arrive. Item clicks read it, and suggestions can
     * only appear once it has been set on the view.
     */
    private AutosuggestAdapter autoSuggestAdapter;

    public static Intent getStartIntent(Context context, String initialSearchQuery, int hintTextResource) {
        Intent intent = new Intent(context, SearchEntryActivity.class);
        intent.putExtra(EXTRA_SEARCH_QUERY, initialSearchQuery);
        intent.putExtra(EXTRA_SEARCH_HINT_TEXT, hintTextResource);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_activity);

        SearchTypefaceEditText searchView = findViewById(R.id.search_edt_item_name);
        searchView.requestFocus();

        // Returning false from onCreateActionMode stops the text-selection action mode from
        // starting, so no copy/paste toolbar appears.
        searchView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });
        searchView.setOnBackPressedListener(this::finishCancel);
        searchView.setBackgroundClickListener(this::finishCancel);
        // An empty or null query is ignored and the screen stays open.
        searchView.setOnSearchQuery(searchQuery -> {
            if (!TextUtils.isEmpty(searchQuery)) {
                finishWithResult(searchQuery);
            }
        });

        searchView.setOnItemClickListener((parent, view, position, id) -> {
            String searchQuery = autoSuggestAdapter.getItem(position);
            finishWithResult(searchQuery);

        });

        findViewById(R.id.search_chevron_back).setOnClickListener(v -> finishCancel());

        findViewById(R.id.barcode_scanner_button).setVisibility(View.GONE);

        ProductRepository productRepository = KoinJavaComponent.get(ProductRepository.class);
        // The callback builds a fresh adapter each time it runs and replaces the one on the view.
        productRepository.getAutoCompleteTerms(autoSuggestions -> {
            autoSuggestAdapter = new AutosuggestAdapter(SearchEntryActivity.this);
            autoSuggestAdapter.add(autoSuggestions);
            searchView.setAdapter(autoSuggestAdapter);
            return Unit.INSTANCE;
        });

        // The cursor goes to the end of the prefilled text; for "milk" the selection is set to 4.
        String initialQuery = getIntent().getStringExtra(EXTRA_SEARCH_QUERY);
        if (initialQuery != null) {
            searchView.setEditTextQuery(initialQuery);
            searchView.setSelection(initialQuery.length());
        }
        // When the extra is absent, -1 is passed to setHint unchanged.
        int hintTextString = getIntent().getIntExtra(EXTRA_SEARCH_HINT_TEXT, -1);
        searchView.setHint(hintTextString);
    }


    private void finishCancel() {
        findViewById(R.id.search_edt_item_name).clearFocus();
        finish();
        // Called right after finish, so the fade animations replace the default exit transition.
        SearchEntryActivity.this.overridePendingTransition(R.anim.globalsearch_fadein, R.anim.globalsearch_fadeout);
    }

    private void finishWithResult(String searchQuery) {
        findViewById(R.id.search_edt_item_name).clearFocus();

        ((SearchTypefaceEditText) findViewById(R.id.search_edt_item_name)).setText(searchQuery);

        // The launching Intent is reused as the result, so every extra it carried goes back along
        // with the query.
        Intent result = getIntent();
        result.putExtra(SEARCH_QUERY_RESULT, searchQuery);
        setResult(RESULT_OK, result);
        finish();

        SearchEntryActivity.this.overridePendingTransition(R.anim.globalsearch_fadein, R.anim.globalsearch_fadeout);
    }
}
