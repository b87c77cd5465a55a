/*
 * Maps layout resource ids to the binding classes of this module's five data-bound layouts. The
 * two getDataBinder methods first turn a resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. They then check the root view's tag before building a binding.
 * getLayoutId does the reverse, from tag to resource id. convertBrIdToString maps a property id to
 * its name. collectDependencies lists the mappers of the other modules this one builds on.
 */
package com.obdalio.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.search.databinding.FragmentAlternativesBindingImpl;
import com.obdalio.search.databinding.FragmentSearchBindingImpl;
import com.obdalio.search.databinding.ItemSearchSuggestionBindingImpl;
import com.obdalio.search.databinding.SearchEmptyStateBindingImpl;
import com.obdalio.search.databinding.SearchRecipeEmptyStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because a failed SparseIntArray lookup returns 0, so 0 can only
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTALTERNATIVES = 1;

  private static final int LAYOUT_FRAGMENTSEARCH = 2;

  private static final int LAYOUT_ITEMSEARCHSUGGESTION = 3;

  private static final int LAYOUT_SEARCHEMPTYSTATE = 4;

  private static final int LAYOUT_SEARCHRECIPEEMPTYSTATE = 5;

  /**
   * Filled once in the static block below with exactly five pairs, which is why the initial
   * capacity is 5.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alternatives, LAYOUT_FRAGMENTALTERNATIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggestion, LAYOUT_ITEMSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_empty_state, LAYOUT_SEARCHEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recipe_empty_state, LAYOUT_SEARCHRECIPEEMPTYSTATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_search gives 2, while a layout from any other module gives
    // the default 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag records which layout file the view came from, so a view with no tag cannot be
      // checked against the expected layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTALTERNATIVES: {
          // The tag must match the exact layout string, or an exception is thrown instead of a
          // binding being built on the wrong view tree.
          if("layout/fragment_alternatives_0".equals(tag)) {
            return new FragmentAlternativesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alternatives is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSUGGESTION: {
          if("layout/item_search_suggestion_0".equals(tag)) {
            return new ItemSearchSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHEMPTYSTATE: {
          if("layout/search_empty_state_0".equals(tag)) {
            return new SearchEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRECIPEEMPTYSTATE: {
          if("layout/search_recipe_empty_state_0".equals(tag)) {
            return new SearchRecipeEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recipe_empty_state is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases in this switch, a known layout still ends at the null return, though only
      // after the tag check has passed.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers get no exception either way.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/search_empty_state_0" gives R.layout.search_empty_state. Keys are the
    // same strings that getDataBinder compares root tags against.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry, so unknown ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the 28 mappers added below. Each new instance covers the layouts and
    // ids of another module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.ads.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.disclaimer.DataBinderMapperImpl());
    result.add(new com.obdalio.feature.recipe.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.search.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.product.DataBinderMapperImpl());
    result.add(new com.obdalio.productdetail.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.lists.DataBinderMapperImpl());
    result.add(new com.obdalio.services.order.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.recipe.DataBinderMapperImpl());
    result.add(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.services.sponsored.DataBinderMapperImpl());
    result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.storage.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    result.add(new com.obdalio.usabilla.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 19 entries keyed 0 to 18. The static holder class means the table is built on first
     * use, not when the outer class loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "availability");
      sKeys.put(2, "centered");
      sKeys.put(3, "emptyListResourceId");
      sKeys.put(4, "filterGroup");
      sKeys.put(5, "filterItem");
      sKeys.put(6, "icon");
      sKeys.put(7, "isBarcodeVisible");
      sKeys.put(8, "isEmptyStateVisible");
      sKeys.put(9, "isLoading");
      sKeys.put(10, "isVisible");
      sKeys.put(11, "onBarcodeClick");
      sKeys.put(12, "onClickListener");
      sKeys.put(13, "onSearchClick");
      sKeys.put(14, "sortOption");
      sKeys.put(15, "tabName");
      sKeys.put(16, "title");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "withPadding");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Covers the same five layouts as INTERNAL_LAYOUT_ID_LOOKUP, but is keyed by tag string, which
     * is what getLayoutId needs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_alternatives_0", R.layout.fragment_alternatives);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/item_search_suggestion_0", R.layout.item_search_suggestion);
      sKeys.put("layout/search_empty_state_0", R.layout.search_empty_state);
      sKeys.put("layout/search_recipe_empty_state_0", R.layout.search_recipe_empty_state);
    }
  }
}
