/*
 * Shows a paged list of recipes loaded through RecipeSearchDao for the RecipeSearchOption given in
 * the arguments. onViewCreated wires the list, the adapter and a content state view, normalises
 * the offset and page size, and loads the first page. Later pages come from the adapter calling
 * loadNextResultPage, which reruns fetchData with the offset that the previous success advanced.
 * Busy, success, empty and failure results are reported to a RecipeFilterFragmentListener taken
 * from the parent fragment or the activity. Item clicks go to a RecipeClickedListener, and the
 * option is saved in instance state so the paging position survives recreation.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeSearchDao;
import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeListResult;
import com.eldevex.jumboclient.modules.ui.adapter.recipes.RecipesTileListAdapter;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeSearchOption;
import com.obdalio.legacy.ui.R;

import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class RecipeTileListFragment extends BaseAnalyticsFragment implements AdapterView.OnItemClickListener,
        AbstractPageListAdapter.PageListAdapterListener {

    private static final String BUNDLE_SEARCH_OPTION = "bundle_search_option";

    private ListView listView;

    private RecipesTileListAdapter adapter;

    private RecipeFilterFragmentListener recipeFilterFragmentListener;

    private RecipeClickedListener recipeClickedListener;

    /**
     * Current query plus the offset of the next page to request; onViewCreated replaces it from
     * saved state or the arguments.
     */
    private RecipeSearchOption searchOption = new RecipeSearchOption();

    private JumboContentStateInterface contentStateView;

    /**
     * Construct a new instance of RecipeTileListFragment.
     *
     * @param searchOption The search option used to fetch the recipes.
     * @return The newly constructed object reference.
     */
    public static RecipeTileListFragment newInstance(RecipeSearchOption searchOption) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_SEARCH_OPTION, searchOption);
        RecipeTileListFragment fragment = new RecipeTileListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made in onCreate, so it outlives a view recreation and keeps its loaded
        // pages; onViewCreated checks whether it is empty.
        adapter = new RecipesTileListAdapter(getActivity());
        adapter.setNextPageListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recipe_list_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count list header views, so one header and a tap at position 3 select adapter
        // item 2; taps on headers or footers fall outside the range and are ignored.
        position = position - listView.getHeaderViewsCount();
        if (position >= 0 && position < adapter.getList().size()) {
            onRecipeSelected(adapter.getList().get(position));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Listeners come from the parent fragment when nested; otherwise they come from the
        // activity.
        if (getParentFragment() != null) {
            // Both casts sit in one try, so the parent must implement both listener types or
            // attaching fails.
            try {
                recipeFilterFragmentListener = (RecipeFilterFragmentListener) getParentFragment();
                recipeClickedListener = (RecipeClickedListener) getParentFragment();
            }
            catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement FilterFragmentListener and RecipeClickedListener");
            }
        }
        else {
            try {
                // Without a parent fragment, the hosting activity must implement both listener
                // types.
                recipeFilterFragmentListener = (RecipeFilterFragmentListener) getActivity();
                recipeClickedListener = (RecipeClickedListener) getActivity();
            }
            catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement FilterFragmentListener and RecipeClickedListener");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.list_recipes);
        listView.setFadingEdgeLength(0);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        adapter.showImages(true);

        contentStateView = new JumboPagingAdapterContentState((JumboContentStateInterface) view.findViewById(R.id.recipe_list_content_state), adapter);
        // The retry action of the content state view reruns fetchData with the current option.
        contentStateView.setContentListener(() -> fetchData());

        if (savedInstanceState != null) {
            // Saved state wins over the arguments, so the offset and filters reached before
            // recreation are kept.
            searchOption = savedInstanceState.getParcelable(BUNDLE_SEARCH_OPTION);
        }
        else {
            searchOption = getArguments().getParcelable(BUNDLE_SEARCH_OPTION);
        }

        // -1 marks an unset value: paging starts at offset 0 and the page size comes from
        // resources. An adapter holding no earlier pages also starts again at offset 0.
        if (searchOption != null && (searchOption.getOffset() == -1 || adapter.getList().isEmpty())) {
            // For example, a saved offset of 40 with a new, empty adapter becomes 0, so the list
            // is reloaded from the first page.
            searchOption.setOffset(0);
        }

        if (searchOption != null && searchOption.getPageSize() == -1) {
            // An unset page size of -1 takes the recipe_default_page_size resource.
            searchOption.setPageSize(ResUtil.getInt(getActivity(), R.integer.recipe_default_page_size));
        }

        fetchData();

        // The search results page is tracked only on first creation and only when there is a
        // search title.
        if (savedInstanceState == null) {
            if (!TextUtils.isEmpty(searchOption.getSearchTitle())) {
                getTracker().trackPage(getString(R.string.recipes_view_searchResults) + "/" + searchOption.getSearchTitle());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BUNDLE_SEARCH_OPTION, searchOption);
    }

    private void fetchData() {
        // Shows the busy state and notifies the listener before the request goes out.
        contentStateView.setBusyState();
        recipeFilterFragmentListener.onRecipeStartFetchData();
        VisibleFragmentResultHandler<RecipeListResult> resultListener = new VisibleFragmentResultHandler<>(this, new ResultListener<RecipeListResult>() {
            @Override
            public void onSuccess(RecipeListResult result) {
                // A null result and a total of 0 both count as empty; on null, the listener gets
                // an empty filter list.
                if (result == null || result.getRecipes().getTotal() == 0) {
                    showEmptyResult();
                    if (!searchOption.getSearchTitle().isEmpty()) {
                        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.pageActions_category_pageActions), getString(R.string.pageActions_action_no_search_results_recipes), searchOption.getSearchTitle(), 0L));
                    }
                    recipeFilterFragmentListener.onRecipeFetchDataEmptyResult(result == null ? Collections.emptyList() : (List) result.getFilters().getData(), searchOption.getFilters().size());
                    return;
                }
                contentStateView.setContentState();
                // The listener gets the total, the filters the server offers and the number of
                // filters currently applied.
                recipeFilterFragmentListener.onRecipeFetchDataSuccess(result.getRecipes().getTotal(), (List) result.getFilters().getData(), searchOption.getFilters().size());

                // The next offset is the returned offset plus the page size, so offset 0 with page
                // size 20 makes the next loadNextResultPage request start at 20.
                searchOption.setOffset(result.getRecipes().getOffset() + searchOption.getPageSize());
                adapter.setTotalResultCount(result.getRecipes().getTotal());
                // Pages are appended to the adapter's list, not replacing it.
                adapter.add((List) result.getRecipes().getData());

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(CafException cafException) {
                contentStateView.setErrorState(cafException);
                // A failure leaves the offset unchanged, so a retry asks for the same page again.
                recipeFilterFragmentListener.onRecipeFetchDataFailed(searchOption.getFilters().size());
                adapter.notifyDataSetChanged();
            }
        });

        // The DAO is looked up through Koin on every fetch.
        RecipeSearchDao recipeSearchDao = KoinJavaComponent.get(RecipeSearchDao.class);
        recipeSearchDao.search(searchOption, searchOption.getOffset(), searchOption.getPageSize(), resultListener);
    }

    private void showEmptyResult() {
        // Without a search title, the general empty text is shown; with one, a "no results" text
        // that includes the title.
        if (TextUtils.isEmpty(searchOption.getSearchTitle())) {
            contentStateView.setEmptyState(getString(R.string.core_label_emptyState), R.drawable.recipe_empty_state);
        }
        else {
            contentStateView.setEmptyState(getString(R.string.core_label_noResults_format, searchOption.getSearchTitle()), R.drawable.recipe_empty_state);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadNextResultPage() {
        // Uses the offset set by the last successful fetch.
        fetchData();
    }

    public void onRecipeSelected(Recipe recipe) {
        recipeClickedListener.onRecipeSelected(recipe);
    }
}
