/*
 * Shows recipe search results as a paged list. The search option comes from the arguments, and
 * onViewCreated fills in its unset offset and page size before the first fetch. Each fetch sends
 * the option with its current offset and page size to the recipe dao. A success appends the page
 * to the adapter and moves the offset forward, and the adapter requests later pages through
 * loadNextResultPage. Start, success, empty and failure are reported to the parent fragment's
 * FilterFragmentListener, and tapped recipes go to an optional RecipeClickedListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeSearchDao;
import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeListResult;
import com.eldevex.jumboclient.modules.ui.adapter.recipes.RecipesCellListAdapter;
import com.eldevex.jumboclient.modules.ui.fragment.filter.FilterFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.FilterHeaderTextProvider;
import com.eldevex.jumboclient.modules.ui.fragment.filter.interfaces.FilterFragmentListener;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeSearchOption;
import com.obdalio.legacy.ui.R;

import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class RecipesCellListFragment extends BaseAnalyticsFragment
        implements AdapterView.OnItemClickListener,
        AbstractPageListAdapter.PageListAdapterListener,
        FilterFragment.IFilteredListFragment {

    /**
     * Argument key that newInstance writes and onViewCreated reads.
     */
    private static final String BUNDLE_SEARCH_OPTION = "bundle_search_option";

    /**
     * Created in onCreate rather than with the view, so pages already loaded survive view
     * recreation.
     */
    private RecipesCellListAdapter adapter;
    private ListView listView;
    private JumboContentStateInterface contentStateView;
    private RecipeClickedListener recipeClickedListener;
    /**
     * Used only until onViewCreated replaces it with the option from the arguments.
     */
    private RecipeSearchOption searchOption = new RecipeSearchOption();

    /**
     * Taken from the parent fragment in onAttach. fetchData calls it without a null check, so the
     * parent must implement the interface.
     */
    private FilterFragmentListener filterFragmentListener;

    public static RecipesCellListFragment newInstance(RecipeSearchOption searchOption) {
        Bundle args = new Bundle();
        // A null option is replaced by one with an empty query, so the arguments always hold an
        // option.
        if (searchOption == null) {
            searchOption = new RecipeSearchOption();
            searchOption.setSearchQuery("");
        }
        args.putParcelable(BUNDLE_SEARCH_OPTION, searchOption);
        RecipesCellListFragment recipesCellListFragment = new RecipesCellListFragment();
        recipesCellListFragment.setArguments(args);
        return recipesCellListFragment;
    }

    /**
     * Optional; while it is null, selections are ignored.
     */
    public void setRecipesListener(RecipeClickedListener recipeClickedListener) {
        this.recipeClickedListener = recipeClickedListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new RecipesCellListAdapter(getActivity());
        // Lets the adapter ask this fragment for the next page.
        adapter.setNextPageListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recipe_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.list_recipes);
        listView.setFadingEdgeLength(0);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        adapter.showImages(true);

        // Wraps the content-state view together with the adapter, so the state changes below act
        // on the paged list.
        contentStateView = new JumboPagingAdapterContentState(
                view.findViewById(R.id.recipe_list_content_state), adapter);
        contentStateView.setContentListener(this::fetchData);

        searchOption = requireArguments().getParcelable(BUNDLE_SEARCH_OPTION);

        // A value of -1 means unset: the offset starts at 0 and the page size falls back to the
        // resource default. An adapter holding no earlier pages also starts again at offset 0.
        if (searchOption != null && (searchOption.getOffset() == -1 || adapter.getList().isEmpty())) {
            searchOption.setOffset(0);
        }

        // A page size of -1 is replaced by the resource default.
        if (searchOption != null && searchOption.getPageSize() == -1) {
            searchOption.setPageSize(
                    ResUtil.getInt(requireActivity(), R.integer.recipe_default_page_size)
            );
        }

        // Requests a page each time the view is created.
        fetchData();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows shift the positions; for example, with one header, position 3 maps to list
        // index 2. Header and footer taps fall out of range and are ignored.
        int adjustedPosition = position - listView.getHeaderViewsCount();
        if (adjustedPosition >= 0 && adjustedPosition < adapter.getList().size()) {
            Recipe recipe = adapter.getList().get(adjustedPosition);
            onRecipeSelected(recipe);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A null parent casts to null without an exception; the exception only occurs when the
            // parent does not implement the interface, and the field then stays null.
            filterFragmentListener = (FilterFragmentListener) getParentFragment();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the view and listener references; the adapter and its loaded pages are kept.
        listView = null;
        contentStateView = null;
        filterFragmentListener = null;
        super.onDestroy();
    }

    /**
     * Called for the first page, for each further page and for retries from the content-state
     * view; it always searches from searchOption's current offset.
     */
    private void fetchData() {
        contentStateView.setBusyState();

        filterFragmentListener.onStartFetchData();

        VisibleFragmentResultHandler<RecipeListResult> asyncTask = new VisibleFragmentResultHandler<>(this, new ResultListener<RecipeListResult>() {

            @Override
            public void onSuccess(RecipeListResult recipeListResult) {
                // A null result counts as empty, with no filters and zero applied filters.
                if (recipeListResult == null) {
                    showEmptyResult();
                    filterFragmentListener.onFetchDataEmptyResult(Collections.emptyList(), 0);
                } else if (recipeListResult.getRecipes().getTotal() == 0) {
                    // A total of zero is still empty, but the filters from the response and the
                    // applied-filter count are passed on.
                    showEmptyResult();
                    filterFragmentListener.onFetchDataEmptyResult((List) recipeListResult.getFilters().getData(),
                            searchOption.getFilters().size());
                } else {
                    contentStateView.setContentState();

                    filterFragmentListener.onFetchDataSuccess(recipeListResult.getRecipes().getTotal(),
                            (List) recipeListResult.getFilters().getData(), searchOption.getFilters().size(), new FilterHeaderTextProvider() {
                                @Override
                                public void fillHeaderText(TextView textView) {
                                    // The plural form and the number shown both come from the
                                    // result total.
                                    textView.setText(getResources().getQuantityString(R.plurals.recipes_label_foundRecipes_format, recipeListResult.getRecipes().getTotal(), recipeListResult.getRecipes().getTotal()));
                                }

                                @Override
                                public void getFilterCount(Button button) {
                                    // With filters applied, the button shows the filters label
                                    // followed by the formatted count; otherwise it shows the
                                    // label alone.
                                    if (searchOption.getFilters().size() > 0) {
                                        button.setText(getString(R.string.core_button_filters) + " " + getResources().getString(R.string.core_filtersAmount_format, Integer.toString(searchOption.getFilters().size())));
                                    } else {
                                        button.setText(String.format("%s", getString(R.string.core_button_filters)));
                                    }
                                }
                            });

                    // The next offset is the returned offset plus the page size; for example,
                    // offset 20 with page size 20 makes the next request start at 40.
                    searchOption.setOffset(recipeListResult.getRecipes().getOffset() + searchOption.getPageSize());
                    adapter.setTotalResultCount(recipeListResult.getRecipes().getTotal());
                    // New rows are appended, so pages accumulate in the adapter.
                    adapter.add((List) recipeListResult.getRecipes().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(CafException exception) {
                // The offset is left unchanged, so a retry requests the same page again.
                contentStateView.setErrorState(exception);
                filterFragmentListener.onFetchDataFailed();
                adapter.notifyDataSetChanged();
            }
        });

        ((RecipeSearchDao) KoinJavaComponent.get(RecipeSearchDao.class)).search(searchOption, searchOption.getOffset(), searchOption.getPageSize(), asyncTask);
    }

    private void showEmptyResult() {
        // With no search title, a generic empty message is shown; otherwise the message includes
        // the title.
        if (TextUtils.isEmpty(searchOption.getSearchTitle())) {
            contentStateView.setEmptyState(getString(R.string.core_label_emptyState),
                    R.drawable.recipe_empty_state);
        } else {
            contentStateView.setEmptyState(getString(R.string.core_label_noResults_format, searchOption.getSearchTitle()),
                    R.drawable.recipe_empty_state);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadNextResultPage() {
        // Continues from the offset advanced by the last successful page.
        fetchData();
    }

    public void onRecipeSelected(Recipe recipe) {
        if (null != recipeClickedListener) {
            recipeClickedListener.onRecipeSelected(recipe);
        }
    }

    @Override
    public BaseSearchOption getSearchOption() {
        return searchOption;
    }
}
