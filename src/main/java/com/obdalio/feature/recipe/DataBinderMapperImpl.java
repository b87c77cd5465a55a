/*
 * Maps this module's layout resources to their generated binding classes so that data binding can
 * build the right binding for an inflated view. A global layout id is first turned into a small
 * local constant, and the root view's tag is then checked against the expected "layout/<name>_0"
 * form before the matching Impl class is built. getLayoutId does the reverse lookup from a tag
 * string. convertBrIdToString turns a property id back into its name. collectDependencies lists
 * the mappers of other modules so that layouts this mapper does not know can be resolved by them.
 */
package com.obdalio.feature.recipe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0
   * has to mean that the layout belongs to this module's dependencies.
   */
  private static final int LAYOUT_FRAGMENTRECIPEOVERVIEW = 1;

  private static final int LAYOUT_FRAGMENTRECIPESMAIN = 2;

  private static final int LAYOUT_LISTITEMRECIPELISTER = 3;

  private static final int LAYOUT_LISTITEMRECIPELISTERSHIMMER = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.recipe.R.layout.fragment_recipe_overview, LAYOUT_FRAGMENTRECIPEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.recipe.R.layout.fragment_recipes_main, LAYOUT_FRAGMENTRECIPESMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.recipe.R.layout.listitem_recipe_lister, LAYOUT_LISTITEMRECIPELISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.recipe.R.layout.listitem_recipe_lister_shimmer, LAYOUT_LISTITEMRECIPELISTERSHIMMER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.fragment_recipes_main maps to 2, that case checks for the tag
    // "layout/fragment_recipes_main_0", and a FragmentRecipesMainBindingImpl is built. An id from
    // another module maps to 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding, so this is an error
        // rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTRECIPEOVERVIEW: {
          if ("layout/fragment_recipe_overview_0".equals(tag)) {
            return new com.obdalio.feature.recipe.databinding.FragmentRecipeOverviewBindingImpl(component, view);
          }
          // A tag that is present but different, for example from another configuration of the
          // same layout, is rejected with the tag value in the message.
          throw new IllegalArgumentException("The tag for fragment_recipe_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPESMAIN: {
          if ("layout/fragment_recipes_main_0".equals(tag)) {
            return new com.obdalio.feature.recipe.databinding.FragmentRecipesMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipes_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECIPELISTER: {
          if ("layout/listitem_recipe_lister_0".equals(tag)) {
            return new com.obdalio.feature.recipe.databinding.ListitemRecipeListerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_recipe_lister is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECIPELISTERSHIMMER: {
          if ("layout/listitem_recipe_lister_shimmer_0".equals(tag)) {
            return new com.obdalio.feature.recipe.databinding.ListitemRecipeListerShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_recipe_lister_shimmer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag; each path then reaches
    // the null return.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 is the same result as an unknown tag, so callers cannot tell the two apart.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // SparseArray.get returns null for an id that has no entry.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 matches the number of mappers added below. The list order is the order in
    // which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.contentpage.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.search.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.service.contentpage.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.rating.DataBinderMapperImpl());
    result.add(new com.obdalio.services.recipe.DataBinderMapperImpl());
    result.add(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The holder class is initialized on first access, so this table is built only when an id is
     * first converted.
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
     * The keys are the root tags that getDataBinder accepts, and each maps back to the layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_recipe_overview_0", com.obdalio.feature.recipe.R.layout.fragment_recipe_overview);
      sKeys.put("layout/fragment_recipes_main_0", com.obdalio.feature.recipe.R.layout.fragment_recipes_main);
      sKeys.put("layout/listitem_recipe_lister_0", com.obdalio.feature.recipe.R.layout.listitem_recipe_lister);
      sKeys.put("layout/listitem_recipe_lister_shimmer_0", com.obdalio.feature.recipe.R.layout.listitem_recipe_lister_shimmer);
    }
  }
}
