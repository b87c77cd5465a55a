/*
 * Filter screen that hosts a recipe list as a child fragment, driven by the search option in its
 * arguments. onAttach finds the listener on the parent fragment and the list provider on the
 * parent or the activity. onViewCreated hides the sort button, reads the option and applies it
 * through onFiltersSelected, which stores it, writes it back into the arguments, swaps in a new
 * list fragment and refreshes the filter button label. Pressing the filter button hands the
 * current option to the parent, and picking a recipe opens its details screen.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.eldevex.jumboclient.application.ui.fragment.IListItemFragmentProvider;
import com.eldevex.jumboclient.modules.ui.activity.recipes.RecipeDetailsActivity;
import com.eldevex.jumboclient.modules.ui.fragment.filter.AbstractFilterWrapperFragment;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeSearchOption;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.R;

import java.util.List;

/**
 * Filter screen that hosts a recipe list as a child fragment. It keeps the active search option in
 * a field and also in its arguments, so it can be read again when the view is recreated.
 */
public class RecipeFilterFragment extends AbstractFilterWrapperFragment implements RecipeClickedListener {

	/**
	 * Argument key for the active search option, read in onViewCreated and rewritten in
	 * onFiltersSelected.
	 */
	public final static String ARGUMENTS_SEARCH_OPTION = "bundle_search_query";
	/**
	 * Tag of the child list fragment, used both when adding it and when checking whether it is
	 * already present.
	 */
	public final static String RECIPE_LIST_FRAGMENT = "recipe_list_fragment";
	/**
	 * The option currently applied; the filter button label and the child list are built from it.
	 */
	private RecipeSearchOption recipeSearchOption;
	private RecipeFilterFragmentListener fragmentListener;
	private IListItemFragmentProvider fragmentProvider;

	public static RecipeFilterFragment newInstance(RecipeSearchOption recipeSearchQuery) {
		Bundle b = new Bundle();
		b.putParcelable(ARGUMENTS_SEARCH_OPTION, recipeSearchQuery);
		RecipeFilterFragment fragment = new RecipeFilterFragment();
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The sort button from the base layout has no use on this screen.
		Button sortButton = getView().findViewById(R.id.btn_sort);
		sortButton.setVisibility(View.GONE);

		//Keep the original search option
		recipeSearchOption = getArguments().getParcelable(ARGUMENTS_SEARCH_OPTION);

		//Replace the search option in the arguments with an empty one
		RecipeSearchOption newSearchOptions = new RecipeSearchOption();
		// The empty option gets an empty search title.
		newSearchOptions.setSearchTitle("");
		// onFiltersSelected below writes the active option back into the arguments, so a later
		// onViewCreated reads the current option rather than this empty one.
		getArguments().putParcelable(ARGUMENTS_SEARCH_OPTION, newSearchOptions);

		// Applying the option here stores it, writes it back into the arguments and swaps in a
		// list fragment built for it.
		this.onFiltersSelected(recipeSearchOption);

		if (getChildFragmentManager().findFragmentByTag(RECIPE_LIST_FRAGMENT) == null) {
			replaceFragment();
		}

		View searchView = view.findViewById(R.id.base_filter_search_result);
		searchView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
			try {
				// With no parent fragment this yields null; a parent that does not implement the
				// listener throws a ClassCastException, which is printed and leaves the field
				// unset.
				fragmentListener = (RecipeFilterFragmentListener) getParentFragment();
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// A provider on the parent fragment takes precedence over one on the activity.
				if (getParentFragment() != null && getParentFragment() instanceof IListItemFragmentProvider) {
					fragmentProvider = (IListItemFragmentProvider) getParentFragment();
				} else if (context instanceof IListItemFragmentProvider) {
					fragmentProvider = (IListItemFragmentProvider) context;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	private void replaceFragment() {
		// The provider builds a fresh list fragment for the current option; replace removes
		// whatever child was in the container.
		Fragment fragment = fragmentProvider.getListFragment(recipeSearchOption);
		// commitAllowingStateLoss lets the swap run even after state was saved, where a plain
		// commit would throw.
		getChildFragmentManager()
				.beginTransaction()
				.replace(R.id.base_filter_fragment_container, fragment, RECIPE_LIST_FRAGMENT)
				.commitAllowingStateLoss();
	}

	@Override
    protected void onFilterButtonPressed(List<FilterGroupItem> list) {
		// The parent receives the current option together with the filter groups and handles the
		// filter screen.
		fragmentListener.onFilterButtonClicked(recipeSearchOption, list);
	}

	@Override
	protected String getFilterButtonText() {
		// With filters set, the label is the plain filters text, a space, then the amount format
		// filled with the filter count, for example 2.
		if (recipeSearchOption != null && recipeSearchOption.getFilters().size() > 0) {
			return getString(R.string.core_button_filters) + ' ' + getResources().getString(R.string.core_filtersAmount_format, recipeSearchOption.getFilters().size());
		}
		return getString(R.string.core_button_filters);
	}

	@Override
	protected String getSearchHeaderText(int numResults) {
		// The plural form and the number shown both use the result count.
		return getResources().getQuantityString(R.plurals.recipes_label_foundRecipes_format, numResults, numResults);
	}

	/**
	 * Called by the parent with newly chosen filters. The order matters: the field is stored
	 * before setFilterButtonText, which reads it to build the label.
	 */
	public void onFiltersSelected(RecipeSearchOption recipeSearchOption) {
		this.recipeSearchOption = recipeSearchOption;
		// The arguments can be null here, so the write-back is skipped in that case.
		if (getArguments() != null) {
			getArguments().putParcelable(ARGUMENTS_SEARCH_OPTION, recipeSearchOption);
		}
		replaceFragment();
		setFilterButtonText();
	}

	public interface RecipeFilterFragmentListener {
		void onFilterButtonClicked(RecipeSearchOption query, List<FilterGroupItem> filterGroups);
	}

	@Override
	public void onRecipeSelected(Recipe recipe) {
		// Only the recipe id is passed to the details screen.
		Intent intent = RecipeDetailsActivity.getActivityIntent(getActivity(), recipe.getId());
		startActivity(intent);
	}
}
