/*
 * Hosts a filterable list fragment under a header with a result count, a filter button and a sort
 * button. An IListItemFragmentProvider builds the list fragment, which the child manager holds
 * under the LIST_FRAGMENT tag. The list fragment's current search option is read back from it
 * whenever filtering, sorting or the button text needs one. A sort picked in
 * ProductsSortMenuActivity, or newly selected filters, replaces the list fragment with one built
 * from a new search option. Fetch callbacks enable the buttons and fill the header.
 */
package com.eldevex.jumboclient.modules.ui.fragment.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.fragment.IListItemFragmentProvider;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductsSortMenuActivity;
import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.filters.SortItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base implementation for a filter page wrapper that can contain a list fragment
 */
public class FilterFragment extends BaseAnalyticsFragment implements com.eldevex.jumboclient.modules.ui.fragment.filter.interfaces.FilterFragmentListener {
	public static final String ARGUMENTS_SEARCH_OPTION = "bundle_search_option";
	/**
	 * getSearchOption and the restore check in onViewCreated look the list fragment up by this
	 * tag.
	 */
	public static final String LIST_FRAGMENT = "list_fragment";
	public static final int PRODUCTS_SORT_MENU_ACTIVITY_REQUEST = 300;

	private static final String SEARCH_STRING = "SEARCH_STRING";

	private TextView searchResultCount;
	private View headerRootView;
	private Button filterButton;
	private Button sortButton;

	private FilterFragmentListener fragmentListener;
	private IListItemFragmentProvider<?> fragmentProvider;

	protected ProductSearchOption productSearchOption;

	/**
	 * Passed to the sort menu activity; null until a sort result has been handled.
	 */
	protected String lastSortingChoice = null;
	/**
	 * Starts empty rather than null so the equals check in onViewCreated can be called on it;
	 * setStartingActivity must run before the view is created to hide the sort button.
	 */
	private String startingActivity = "";
	private List<FilterGroupItem> filterGroups = new ArrayList<>();

	public static FilterFragment newInstance(String searchString) {
		FilterFragment filterFragment = new FilterFragment();
		Bundle bundle = new Bundle();
		bundle.putString(SEARCH_STRING, searchString);
		filterFragment.setArguments(bundle);

		return filterFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		productSearchOption = requireArguments().getParcelable(ARGUMENTS_SEARCH_OPTION);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.base_filter_fragment, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		searchResultCount = view.findViewById(R.id.tv_result);
		headerRootView = view.findViewById(R.id.base_filter_search_result);
		filterButton = view.findViewById(R.id.btn_filter);
		filterButton.setOnClickListener(v -> onFilterButtonPressed(filterGroups));

		sortButton = view.findViewById(R.id.btn_sort);
		sortButton.setOnClickListener(
				v -> startActivityForResult(
						ProductsSortMenuActivity.newIntent(getContext(), lastSortingChoice),
						PRODUCTS_SORT_MENU_ACTIVITY_REQUEST
				)
		);
		if (startingActivity.equals("RecipeAddSearchDetailActivity")) {
			sortButton.setVisibility(View.GONE);
		}

		setFilterButtonText();

		// After recreation the child manager restores the list fragment itself, so a new one is
		// built only the first time; replacing it would drop the restored search option.
		if (getChildFragmentManager().findFragmentByTag(LIST_FRAGMENT) == null) {
			replaceFragment(null);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The new option copies query and filters from the current list and resets the offset to
		// 0, so the sorted list starts from its first page.
		ProductSearchOption searchOption = new ProductSearchOption();
		searchOption.setSearchQuery(getSearchOption().getSearchQuery());
		searchOption.setFilters(getSearchOption().getFilters());
		searchOption.setOffset(0);

		switch (requestCode) {
			case PRODUCTS_SORT_MENU_ACTIVITY_REQUEST:
				// The sort menu's result code alone selects the sort item, and the returned Intent
				// is not read.
				SortItem sortItem = SortItem.generateSortItem(resultCode);
				searchOption.setSortField(sortItem.getSortField());
				searchOption.setSortOrder(sortItem.getSortOrder());
				replaceFragment(searchOption);
				lastSortingChoice = sortItem.getSortingChoice();
		}
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		// The listener and the provider are looked up separately, each preferring the parent
		// fragment over the host activity; if neither implements the interface the field stays
		// null.
		try {
			//Try using the parent fragment as the listener first
			if (getParentFragment() instanceof FilterFragmentListener) {
				fragmentListener = (FilterFragmentListener)getParentFragment();
			}
			//If it's not there, try the parent activity
			else if (context instanceof FilterFragmentListener) {
				fragmentListener = (FilterFragmentListener)context;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			//Try using the parent fragment as the provider first
			if (getParentFragment() instanceof IListItemFragmentProvider) {
				fragmentProvider = (IListItemFragmentProvider)getParentFragment();
			}
			//If it's not there, try the parent activity
			else if (context instanceof IListItemFragmentProvider) {
				fragmentProvider = (IListItemFragmentProvider)context;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		headerRootView = null;
		sortButton = null;
		filterButton = null;
		searchResultCount = null;
		fragmentListener = null;
		fragmentProvider = null;

		super.onDestroy();
	}

	/**
	 * Replaces the current list fragment with a new one for the given search option.
	 *
	 * @param searchOption - can be null to start from an empty search option with the search string argument
	 */
	private void replaceFragment(BaseSearchOption searchOption) {
		// Relies on onAttach having found a provider; this null path builds the first list from
		// the provider's empty option and the search string argument.
		if (searchOption == null) {
			searchOption = fragmentProvider.getEmptySearchOption();
			searchOption.setSearchQuery(requireArguments().getString(SEARCH_STRING));
		}

		Fragment newChildFragment = fragmentProvider.getListFragment(searchOption);
		// replace removes any list fragment already in the container, so only one is held under
		// the tag.
		getChildFragmentManager().beginTransaction()
				.replace(R.id.base_filter_fragment_container, newChildFragment, LIST_FRAGMENT)
				.commitAllowingStateLoss();
	}

	/**
	 * Called when the filter button is clicked
	 */
	private void onFilterButtonPressed(List<FilterGroupItem> filterGroups) {
		fragmentListener.onFilterButtonClicked(getSearchOption(), filterGroups);
	}

	private String getFilterButtonText() {
		String returnText;
		BaseSearchOption searchOption = getSearchOption();
		// For example, 3 active filters give the filters label, a space and the count format
		// filled with "3"; with no filters, or no list fragment yet, only the label.
		if (searchOption != null && searchOption.getFilters().size() > 0) {
			returnText = getString(R.string.core_button_filters) + " "
					+ getResources().getString(R.string.core_filtersAmount_format,
							Integer.toString(searchOption.getFilters().size())
			);
		} else {
			returnText = getString(R.string.core_button_filters);
		}
		return returnText;
	}

	/**
	 * Called when the user has selected filters
	 */
	public void onFiltersSelected(BaseSearchOption searchOption) {
		replaceFragment(searchOption);
		setFilterButtonText();
	}

	/**
	 * Retrieves the current BaseSearchOption from the list fragment
	 */
	private BaseSearchOption getSearchOption() {
		Fragment fragment = getChildFragmentManager().findFragmentByTag(LIST_FRAGMENT);
		// The tagged fragment must implement IFilteredListFragment, or this cast throws
		// ClassCastException.
		return ((fragment == null) ? null : ((IFilteredListFragment)fragment).getSearchOption());
	}

	@Override
	public void onStartFetchData() {
		filterButton.setEnabled(false);
		sortButton.setEnabled(false);
	}

	@Override
	public void onFetchDataSuccess(int numOfResults, List<FilterGroupItem> filterGroups, int numOfSelectedFilters, FilterHeaderTextProvider headerTextProvider) {
		headerRootView.setVisibility(View.VISIBLE);
		// Enabled if the fetch returned groups or filters are already selected, as in the recipe
		// wrapper.
		filterButton.setEnabled(filterGroups.size() > 0 || numOfSelectedFilters > 0);
		// Sorting is always available after a successful fetch.
		sortButton.setEnabled(true);
		headerTextProvider.fillHeaderText(searchResultCount);
		// Hands the button to the provider, which writes the filter count text onto it.
		headerTextProvider.getFilterCount(filterButton);
		this.filterGroups = filterGroups;
	}

	@Override
	public void onFetchDataFailed() {
		headerRootView.setVisibility(View.GONE);
		filterButton.setEnabled(false);
		sortButton.setEnabled(false);
	}

	@Override
	public void onFetchDataEmptyResult(List<FilterGroupItem> filterGroups, int sortedOptionSize) {
		// An empty result hides the header but leaves the buttons' enabled state as it was, and
		// still stores the groups for the filter button.
		headerRootView.setVisibility(View.GONE);
		this.filterGroups = filterGroups;
	}

	private void setFilterButtonText() {
		filterButton.setText(getFilterButtonText());
	}

	public void setStartingActivity(String startingActivity) {
		this.startingActivity = startingActivity;
	}

	/**
	 * Contract for the child list fragment held under LIST_FRAGMENT.
	 */
	public interface IFilteredListFragment {
		BaseSearchOption getSearchOption();
	}

	/**
	 * Implemented by the parent fragment or the host activity; it receives the list's current
	 * search option and the groups from the latest fetch.
	 */
	public interface FilterFragmentListener {
		void onFilterButtonClicked(BaseSearchOption searchOption, List<FilterGroupItem> facets);
	}
}
