/*
 * Shows a paged list of recipe search results and reports each fetch's progress and outcome to a
 * parent that implements FilterFragmentListener. The search option comes from the creation
 * arguments or from saved state. onViewCreated fills in unset offset and page size values and then
 * calls fetchData. fetchData sets the busy state, tells the listener a fetch has started, and asks
 * the recipe search DAO for one page. A non-empty response appends that page to the adapter and
 * moves the shared searchOption offset forward, so the next call to fetchData (from retry or from
 * the adapter's next-page callback) asks for the following page. onAttach must set the listener
 * before fetchData runs, and onViewCreated must build contentStateView before fetchData runs.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.obdalio.base.utils.ResUtil;
import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeListResult;
import com.eldevex.jumboclient.modules.domain.data.recipes.Recipe;
import com.eldevex.jumboclient.modules.domain.data.recipes.RecipeSearchOption;
import com.eldevex.jumboclient.modules.ui.activity.recipes.RecipeDetailsActivity;
import com.eldevex.jumboclient.modules.ui.adapter.recipes.RecipesListAdapter;
import com.eldevex.jumboclient.modules.ui.classwiring.recipes.RecipeClassWiring;

/**
 * Handles list clicks and also acts as the adapter's next-page listener, so the adapter's page
 * requests come back here through loadNextResultPage.
 */
public class RecipeListFragment extends BaseAnalyticsFragment implements
        AdapterView.OnItemClickListener, AbstractPageListAdapter.PageListAdapterListener {

    /**
     * The same key is used for the creation arguments and the saved state, so a restored fragment
     * keeps its saved search option instead of the original arguments.
     */
    private static final String BUNDLE_SEARCH_OPTION = "bundle_search_option";

    private ListView listView;
    private View listHeader;
    private RecipesListAdapter adapter;
    private JumboContentStateInterface contentStateView;
    /**
     * Set in onAttach. fetchData uses it without a null check, so it has to be set before the view
     * is created, which the Fragment lifecycle order guarantees.
     */
    private FilterFragmentListener filterFragmentListener;
    /**
     * Mutable paging state: the offset moves forward after each non-empty page, and this same
     * object is written out in onSaveInstanceState.
     */
    private RecipeSearchOption searchOption = new RecipeSearchOption();

    /**
     * Stores the option as a parcelable argument. onViewCreated reads it only when there is no
     * saved state.
     */
    public static Fragment newInstance(RecipeSearchOption searchOption) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(BUNDLE_SEARCH_OPTION, searchOption);
        RecipeListFragment fragment = new RecipeListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built in onCreate rather than onCreateView, so it keeps its loaded pages
        // when only the view is recreated. The empty-list check in onViewCreated depends on this.
        adapter = new RecipesListAdapter(getActivity());
        adapter.setNextPageListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recipe_list_fragment, container, false);
        // Inflated with no parent because the ListView attaches it later through addHeaderView,
        // not the container.
        listHeader = inflater.inflate(R.layout.recipe_list_header, null);
        return rootView;
    }

    /*
     * (non-Javadoc)
     * @see androidx.fragment.app.Fragment#onViewCreated(android.view.View, android.os.Bundle)
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.list_recipes);
        listView.setFadingEdgeLength(0);
        listView.setOnItemClickListener(this);
        // Added before setAdapter, which older platform versions require for header views.
        listView.addHeaderView(listHeader);
        listView.setAdapter(adapter);

        adapter.showImages(true);

        contentStateView = new JumboPagingAdapterContentState((JumboContentStateInterface) view
                .findViewById(R.id.recipe_list_content_state), adapter);
        // Retry calls fetchData with the current option. The offset only moves forward on success,
        // so a failed page is requested again at the same offset.
        contentStateView.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                fetchData();
            }
        });

        // Saved state wins over the arguments. Its offset restarts at the first page when the
        // adapter holds no earlier pages.
        if (savedInstanceState != null) {
            searchOption = savedInstanceState.getParcelable(BUNDLE_SEARCH_OPTION);
            if (searchOption != null && adapter.getList().isEmpty()) {
                searchOption.setOffset(0);
            }
        } else{
            searchOption = (RecipeSearchOption) getArguments().getParcelable(BUNDLE_SEARCH_OPTION);
        }

        // A value of -1 marks an unset field: an option with offset -1 and page size -1 becomes
        // offset 0 with the page size taken from the recipe_default_page_size resource.
        if (searchOption != null && searchOption.getOffset() == -1) {
            searchOption.setOffset(0);
        }

        if (searchOption != null && searchOption.getPageSize() == -1) {
            searchOption.setPageSize(ResUtil.getInt(getActivity(), R.integer.recipe_default_page_size));
        }

        // Runs on every view creation. After a restore where the adapter still holds pages, the
        // saved offset is kept, so this request fetches the next page rather than the first one.
        fetchData();


        // If savedInstanceState is not null the fragment was created previously, in this case we do not want to
        // track the page again
        if (savedInstanceState == null) {
            // Track the search results only when the search title is not empty
            if (!TextUtils.isEmpty(searchOption.getSearchTitle())) {
                getTracker().trackPage(getString(R.string.recipes_view_searchResults) + "/" + searchOption.getSearchTitle());
            }
        }
    }

     /*
      * (non-Javadoc)
      * @see androidx.fragment.app.Fragment#onResume()
      */
    @Override
    public void onResume() {
        super.onResume();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header, a click at position 1 maps to recipe index 0. A click on the header
        // itself gives -1, and any position past the loaded list fails the range check; both are
        // ignored.
        int headerCount = listView.getHeaderViewsCount();
        // Account for the list header
        int dataPosition = position - headerCount;
        if (dataPosition >= 0 && dataPosition < adapter.getList().size()) {
            Recipe item = adapter.getList().get(dataPosition);
            onRecipeSelected(item);
        }
    }

    /*
     * (non-Javadoc)
     * @see androidx.fragment.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A nested fragment reports to its parent fragment, and a top-level one reports to its
        // host activity. Either host must implement FilterFragmentListener or attaching fails with
        // a ClassCastException.
        if (getParentFragment() != null) {
            try {
                filterFragmentListener = (FilterFragmentListener) getParentFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement FilterFragmentListener");
            }
        } else {
            try {
                filterFragmentListener = (FilterFragmentListener) getActivity();
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement FilterFragmentListener");
            }
        }
    }

    /* (non-Javadoc)
     * @see androidx.fragment.app.Fragment#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the option with its current offset, which onViewCreated resets to 0 only if the
        // adapter turns out to be empty.
        outState.putParcelable(BUNDLE_SEARCH_OPTION, searchOption);
    }

    /**
     * Fetches the data and updates the list with the results. Also notifies the filter listener
     */
    private void fetchData() {
        // Busy state and onStartFetchData come before the request so the parent can update its
        // filter count and filters while the page loads.
        contentStateView.setBusyState();
        filterFragmentListener.onStartFetchData();

        VisibleFragmentResultHandler<RecipeListResult> resultHandler = new VisibleFragmentResultHandler<>(RecipeListFragment.this,
                new ResultListener<RecipeListResult>() {
                    @Override
                    public void onSuccess(RecipeListResult result) {
                        // A null result or a total of 0 counts as empty. Only the total is
                        // checked, not the size of the returned page.
                        if (result != null && result.getRecipes().getTotal() != 0) {
                            contentStateView.setContentState();

                            // Passes the overall result total, the filter groups from the
                            // response, and how many filters the current option has selected.
                            filterFragmentListener.onFetchDataSuccess(result.getRecipes().getTotal(), result.getFilters().getData(), searchOption.getFilters().size());
                            // update offset and add items
                            searchOption.setOffset(result.getRecipes().getOffset() + searchOption.getPageSize());
                            adapter.setTotalResultCount(result.getRecipes().getTotal());
                            adapter.add(result.getRecipes().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            showEmptyResult();

                            // track empty search result
                            if(!TextUtils.isEmpty(searchOption.getSearchTitle())) {
                                getTracker().trackEvent(new AnalyticsEvent(getString(R.string.pageActions_category_pageActions), getString(R.string.pageActions_action_no_search_results_recipes), searchOption.getSearchTitle(), 0L));
                            }

                            // When the result itself is null, the listener gets null for the
                            // filter groups.
                            filterFragmentListener.onFetchDataEmptyResult(result != null ? result.getFilters().getData() : null, searchOption.getFilters().size());
                        }
                    }

                    @Override
                    public void onFailure(CafException e) {
                        // The offset is left unchanged here, so a retry asks for the same page
                        // again.
                        contentStateView.setErrorState(e);
                        filterFragmentListener.onFetchDataFailed();
                        adapter.notifyDataSetChanged();
                    }

                }
        );
        // Offset and page size are passed explicitly along with the option they were read from.
        RecipeClassWiring.getRecipeSearchDao().search(searchOption, searchOption.getOffset(), searchOption.getPageSize(), resultHandler);

    }

    /**
     * Called when there are no search results.
     */
    private void showEmptyResult(){
        // With no search title the generic empty message is shown; otherwise the no-results
        // message is formatted with the title.
        if (TextUtils.isEmpty(searchOption.getSearchTitle())) {
            contentStateView.setEmptyState(getString(R.string.core_label_emptyState), R.drawable.recipe_empty_state);
        } else {
            contentStateView.setEmptyState(getString(R.string.core_label_noResults_format, searchOption.getSearchTitle()), R.drawable.recipe_empty_state);
        }
        adapter.notifyDataSetChanged();
    }

    /*
     * (non-Javadoc)
     * @see com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter.PageListAdapterListener#loadNextResultPage()
     */
    @Override
    public void loadNextResultPage() {
        // Reuses fetchData, which relies on the offset already moved forward by the previous
        // successful page.
        fetchData();
    }

    public void onRecipeSelected(Recipe item) {
        // Only the recipe id is passed to the details screen, not the Recipe object.
        Intent activityIntent = RecipeDetailsActivity.getActivityIntent(getActivity(), item.getId());
        startActivity(activityIntent);
    }
}
