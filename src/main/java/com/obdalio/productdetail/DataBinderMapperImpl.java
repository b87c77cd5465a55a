/*
 * Resolves this module's layouts to their generated binding classes and answers the reverse
 * lookups that the data binding library asks a mapper for. A static SparseIntArray turns a
 * resource layout id into a small local constant, and getDataBinder switches on that constant. It
 * then checks that the inflated root view carries the matching "layout/<name>_0" tag before it
 * builds the binding. getLayoutId and convertBrIdToString use two lazily loaded holder classes to
 * go from a tag string to a layout id and from a numeric id to a property name.
 * collectDependencies returns new mapper instances for the other modules, so that layouts not
 * handled here can be resolved elsewhere.
 */
package com.obdalio.productdetail;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.productdetail.databinding.FragmentProductDetailBindingImpl;
import com.obdalio.productdetail.databinding.FragmentProductDetailZoomBindingImpl;
import com.obdalio.productdetail.databinding.FragmentRetailSetDetailBindingImpl;
import com.obdalio.productdetail.databinding.ListitemLifestyleImageBindingImpl;
import com.obdalio.productdetail.databinding.ListitemZoomImageBindingImpl;
import com.obdalio.productdetail.databinding.ViewCollapsibleIngredientsBindingImpl;
import com.obdalio.productdetail.databinding.ViewCollapsibleMedicineBindingImpl;
import com.obdalio.productdetail.databinding.ViewCollapsibleNutritionBindingImpl;
import com.obdalio.productdetail.databinding.ViewCollapsibleSafetyBindingImpl;
import com.obdalio.productdetail.databinding.ViewCollapsibleTextBindingImpl;
import com.obdalio.productdetail.databinding.ViewCrossSellPdpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * leaves 0 free to mean that a layout does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 1;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILZOOM = 2;

  private static final int LAYOUT_FRAGMENTRETAILSETDETAIL = 3;

  private static final int LAYOUT_LISTITEMLIFESTYLEIMAGE = 4;

  private static final int LAYOUT_LISTITEMZOOMIMAGE = 5;

  private static final int LAYOUT_VIEWCOLLAPSIBLEINGREDIENTS = 6;

  private static final int LAYOUT_VIEWCOLLAPSIBLEMEDICINE = 7;

  private static final int LAYOUT_VIEWCOLLAPSIBLENUTRITION = 8;

  private static final int LAYOUT_VIEWCOLLAPSIBLESAFETY = 9;

  private static final int LAYOUT_VIEWCOLLAPSIBLETEXT = 10;

  private static final int LAYOUT_VIEWCROSSSELLPDP = 11;

  /**
   * The initial capacity of 11 matches the eleven put calls below, so the array does not grow
   * while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // The keys are the R.layout values, which are read when this class is initialised. Each layout
    // must appear both here and in InnerLayoutIdLookup, with a matching switch case in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail_zoom, LAYOUT_FRAGMENTPRODUCTDETAILZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retail_set_detail, LAYOUT_FRAGMENTRETAILSETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_lifestyle_image, LAYOUT_LISTITEMLIFESTYLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_zoom_image, LAYOUT_LISTITEMZOOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collapsible_ingredients, LAYOUT_VIEWCOLLAPSIBLEINGREDIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collapsible_medicine, LAYOUT_VIEWCOLLAPSIBLEMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collapsible_nutrition, LAYOUT_VIEWCOLLAPSIBLENUTRITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collapsible_safety, LAYOUT_VIEWCOLLAPSIBLESAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collapsible_text, LAYOUT_VIEWCOLLAPSIBLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cross_sell_pdp, LAYOUT_VIEWCROSSSELLPDP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.view_collapsible_text gives 10 and selects the LAYOUT_VIEWCOLLAPSIBLETEXT
    // case, while a layout id from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only way to confirm that the view was inflated from the expected layout
      // file, so a missing tag is an error here and is never treated as "not mine".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in "_0". Any other non-null tag on a known layout
      // throws IllegalArgumentException, and the exception message includes the tag that was
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAILZOOM: {
          if ("layout/fragment_product_detail_zoom_0".equals(tag)) {
            return new FragmentProductDetailZoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETAILSETDETAIL: {
          if ("layout/fragment_retail_set_detail_0".equals(tag)) {
            return new FragmentRetailSetDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retail_set_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLIFESTYLEIMAGE: {
          if ("layout/listitem_lifestyle_image_0".equals(tag)) {
            return new ListitemLifestyleImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_lifestyle_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMZOOMIMAGE: {
          if ("layout/listitem_zoom_image_0".equals(tag)) {
            return new ListitemZoomImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_zoom_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOLLAPSIBLEINGREDIENTS: {
          if ("layout/view_collapsible_ingredients_0".equals(tag)) {
            return new ViewCollapsibleIngredientsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_collapsible_ingredients is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOLLAPSIBLEMEDICINE: {
          if ("layout/view_collapsible_medicine_0".equals(tag)) {
            return new ViewCollapsibleMedicineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_collapsible_medicine is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOLLAPSIBLENUTRITION: {
          if ("layout/view_collapsible_nutrition_0".equals(tag)) {
            return new ViewCollapsibleNutritionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_collapsible_nutrition is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOLLAPSIBLESAFETY: {
          if ("layout/view_collapsible_safety_0".equals(tag)) {
            return new ViewCollapsibleSafetyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_collapsible_safety is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOLLAPSIBLETEXT: {
          if ("layout/view_collapsible_text_0".equals(tag)) {
            return new ViewCollapsibleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_collapsible_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCROSSSELLPDP: {
          if ("layout/view_cross_sell_pdp_0".equals(tag)) {
            return new ViewCrossSellPdpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_cross_sell_pdp is invalid. Received: " + tag);
        }
      }
    }
    // Null means that layoutId is not one of this module's eleven layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout still ends in return null, because no case here builds a binding from several
    // root views. The only effect is the exception thrown when the first view has no tag.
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
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder class is not
    // loaded for it.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/view_cross_sell_pdp_0" gives R.layout.view_cross_sell_pdp. An unknown tag
    // gives null from the HashMap, which is returned as 0 so that the auto-unboxing never sees a
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Example: 12 gives "onClickListener", and any
    // id outside 0 to 18 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 25 equals the number of mappers added below. The list is rebuilt on every
    // call, and each call creates a fresh instance of every mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    // The list keeps insertion order, so the base adapters mapper always comes first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.disclaimer.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.search.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.lists.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.services.sponsored.DataBinderMapperImpl());
    result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.storage.DataBinderMapperImpl());
    result.add(new com.obdalio.sup.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    result.add(new com.obdalio.usabilla.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is a nested holder class, so the JVM initialises it, and fills sKeys, only on first
   * access from convertBrIdToString. Its 19 entries cover ids 0 to 18.
   */
  private static class InnerBrLookup {
    /**
     * Holds the numeric id to property name entries used by convertBrIdToString. The capacity of
     * 19 matches the entry count.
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

  /**
   * This holder class is initialised only on the first getLayoutId call with a non-null tag. Its
   * keys are the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each "_0" tag string to its R.layout id. The capacity of 11 matches the eleven entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/fragment_product_detail_0", com.obdalio.productdetail.R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_product_detail_zoom_0", com.obdalio.productdetail.R.layout.fragment_product_detail_zoom);
      sKeys.put("layout/fragment_retail_set_detail_0", com.obdalio.productdetail.R.layout.fragment_retail_set_detail);
      sKeys.put("layout/listitem_lifestyle_image_0", com.obdalio.productdetail.R.layout.listitem_lifestyle_image);
      sKeys.put("layout/listitem_zoom_image_0", com.obdalio.productdetail.R.layout.listitem_zoom_image);
      sKeys.put("layout/view_collapsible_ingredients_0", com.obdalio.productdetail.R.layout.view_collapsible_ingredients);
      sKeys.put("layout/view_collapsible_medicine_0", com.obdalio.productdetail.R.layout.view_collapsible_medicine);
      sKeys.put("layout/view_collapsible_nutrition_0", com.obdalio.productdetail.R.layout.view_collapsible_nutrition);
      sKeys.put("layout/view_collapsible_safety_0", com.obdalio.productdetail.R.layout.view_collapsible_safety);
      sKeys.put("layout/view_collapsible_text_0", com.obdalio.productdetail.R.layout.view_collapsible_text);
      sKeys.put("layout/view_cross_sell_pdp_0", com.obdalio.productdetail.R.layout.view_cross_sell_pdp);
    }
  }
}
