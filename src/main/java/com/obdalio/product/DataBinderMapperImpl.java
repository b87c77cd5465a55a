/*
 * Maps this module's data-bound layouts to their binding classes. A layout resource id is first
 * turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * compared with the tag string expected for that layout, and only a match yields a new binding
 * instance. getLayoutId goes the other way, from tag string to layout resource id, and
 * convertBrIdToString turns a bindable id into its property name. collectDependencies returns new
 * mapper instances for the other modules this one depends on.
 */
package com.obdalio.product;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.product.databinding.ListitemCategoryHeaderBindingImpl;
import com.obdalio.product.databinding.ListitemEmptyProductBindingImpl;
import com.obdalio.product.databinding.ListitemProductBindingImpl;
import com.obdalio.product.databinding.ListitemProductInvertedBindingImpl;
import com.obdalio.product.databinding.ListitemProductPlaceholderBindingImpl;
import com.obdalio.product.databinding.ListitemProductRectBindingImpl;
import com.obdalio.product.databinding.ListitemRetailSetBindingImpl;
import com.obdalio.product.databinding.ListitemRetailSetNewBindingImpl;
import com.obdalio.product.databinding.TagUnavailableReasonBindingImpl;
import com.obdalio.product.databinding.ViewProductAssistanceToolBindingImpl;
import com.obdalio.product.databinding.ViewVagueTermAtbBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lookups here answer null or 0 for anything they do not know instead of throwing; the exceptions
 * are a known layout whose root view has no tag or the wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not one of this module's, which the > 0 checks below rely on.
   */
  private static final int LAYOUT_LISTITEMCATEGORYHEADER = 1;

  private static final int LAYOUT_LISTITEMEMPTYPRODUCT = 2;

  private static final int LAYOUT_LISTITEMPRODUCT = 3;

  private static final int LAYOUT_LISTITEMPRODUCTINVERTED = 4;

  private static final int LAYOUT_LISTITEMPRODUCTPLACEHOLDER = 5;

  private static final int LAYOUT_LISTITEMPRODUCTRECT = 6;

  private static final int LAYOUT_LISTITEMRETAILSET = 7;

  private static final int LAYOUT_LISTITEMRETAILSETNEW = 8;

  private static final int LAYOUT_TAGUNAVAILABLEREASON = 9;

  private static final int LAYOUT_VIEWPRODUCTASSISTANCETOOL = 10;

  private static final int LAYOUT_VIEWVAGUETERMATB = 11;

  /**
   * Keyed by R.layout id and valued by the local codes above, sized for the eleven layouts
   * registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // A layout registered here is only usable if it also has a case in getDataBinder and a tag
    // entry in InnerLayoutIdLookup; otherwise the lookups fall through to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.product.R.layout.listitem_category_header, LAYOUT_LISTITEMCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.product.R.layout.listitem_empty_product, LAYOUT_LISTITEMEMPTYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.product.R.layout.listitem_product, LAYOUT_LISTITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.product.R.layout.listitem_product_inverted, LAYOUT_LISTITEMPRODUCTINVERTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.product.R.layout.listitem_product_placeholder, LAYOUT_LISTITEMPRODUCTPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.product.R.layout.listitem_product_rect, LAYOUT_LISTITEMPRODUCTRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.product.R.layout.listitem_retail_set, LAYOUT_LISTITEMRETAILSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.product.R.layout.listitem_retail_set_new, LAYOUT_LISTITEMRETAILSETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.product.R.layout.tag_unavailable_reason, LAYOUT_TAGUNAVAILABLEREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.product.R.layout.view_product_assistance_tool, LAYOUT_VIEWPRODUCTASSISTANCETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.product.R.layout.view_vague_term_atb, LAYOUT_VIEWVAGUETERMATB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id maps to 0, skips the whole block and returns null;
    // R.layout.listitem_product, for example, gives 3 and reaches the LAYOUT_LISTITEMPRODUCT case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The cases below decide by comparing this tag, so a root view without one cannot be matched
      // and is reported as an error rather than answered with null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LISTITEMCATEGORYHEADER: {
          // Calling equals on the literal rather than on tag means a non-String tag simply fails
          // the match; only the exact string "layout/listitem_category_header_0" creates the
          // binding.
          if("layout/listitem_category_header_0".equals(tag)) {
            return new ListitemCategoryHeaderBindingImpl(component, view);
          }
          // A registered layout with a mismatched tag is rejected with the received tag in the
          // message, unlike an unregistered layout, which just yields null.
          throw new IllegalArgumentException("The tag for listitem_category_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEMPTYPRODUCT: {
          if("layout/listitem_empty_product_0".equals(tag)) {
            return new ListitemEmptyProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_empty_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCT: {
          if("layout/listitem_product_0".equals(tag)) {
            return new ListitemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCTINVERTED: {
          if("layout/listitem_product_inverted_0".equals(tag)) {
            return new ListitemProductInvertedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_product_inverted is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCTPLACEHOLDER: {
          if("layout/listitem_product_placeholder_0".equals(tag)) {
            return new ListitemProductPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_product_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCTRECT: {
          if("layout/listitem_product_rect_0".equals(tag)) {
            return new ListitemProductRectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_product_rect is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRETAILSET: {
          if("layout/listitem_retail_set_0".equals(tag)) {
            return new ListitemRetailSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_retail_set is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRETAILSETNEW: {
          if("layout/listitem_retail_set_new_0".equals(tag)) {
            return new ListitemRetailSetNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_retail_set_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGUNAVAILABLEREASON: {
          if("layout/tag_unavailable_reason_0".equals(tag)) {
            return new TagUnavailableReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_unavailable_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTASSISTANCETOOL: {
          if("layout/view_product_assistance_tool_0".equals(tag)) {
            return new ViewProductAssistanceToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_assistance_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVAGUETERMATB: {
          if("layout/view_vague_term_atb_0".equals(tag)) {
            return new ViewVagueTermAtbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vague_term_atb is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not registered in this module, since every registered code has a
    // case that either returns or throws; null means this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, the tag is taken from the first view only and a missing tag
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a registered layout the only effect is the tag check
      // above; any non-null tag falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example "layout/listitem_product_0" returns R.layout.listitem_product; the null check
    // avoids unboxing a missing entry, which would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so anything outside 0 to 18 gives
    // null; for example 2 gives "centered".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 24 matches the 24 mappers added below, and each call builds new instances rather
    // than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    // The androidx base adapters mapper goes first, followed by the project's module mappers in
    // package-name order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.ads.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.datadog.DataBinderMapperImpl());
    result.add(new com.obdalio.disclaimer.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.order.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.services.sponsored.DataBinderMapperImpl());
    result.add(new com.obdalio.services.store.DataBinderMapperImpl());
    result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.storage.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds ids 0 to 18 in alphabetical order of the names; keeping the table in its own nested
     * class defers filling it until sKeys is first read, because Java initializes a nested class
     * on first use.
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
     * Keys are the same tag strings getDataBinder compares against, so a tag accepted there
     * resolves back to its layout id here; like InnerBrLookup, the map is filled on first access.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/listitem_category_header_0", com.obdalio.product.R.layout.listitem_category_header);
      sKeys.put("layout/listitem_empty_product_0", com.obdalio.product.R.layout.listitem_empty_product);
      sKeys.put("layout/listitem_product_0", com.obdalio.product.R.layout.listitem_product);
      sKeys.put("layout/listitem_product_inverted_0", com.obdalio.product.R.layout.listitem_product_inverted);
      sKeys.put("layout/listitem_product_placeholder_0", com.obdalio.product.R.layout.listitem_product_placeholder);
      sKeys.put("layout/listitem_product_rect_0", com.obdalio.product.R.layout.listitem_product_rect);
      sKeys.put("layout/listitem_retail_set_0", com.obdalio.product.R.layout.listitem_retail_set);
      sKeys.put("layout/listitem_retail_set_new_0", com.obdalio.product.R.layout.listitem_retail_set_new);
      sKeys.put("layout/tag_unavailable_reason_0", com.obdalio.product.R.layout.tag_unavailable_reason);
      sKeys.put("layout/view_product_assistance_tool_0", com.obdalio.product.R.layout.view_product_assistance_tool);
      sKeys.put("layout/view_vague_term_atb_0", com.obdalio.product.R.layout.view_vague_term_atb);
    }
  }
}
