/*
 * Turns a view inflated from one of this module's 20 promotion layouts into its generated binding
 * class, after checking the view's tag against that layout. A layout resource id is mapped to a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP, and that local id picks a switch case that
 * compares the tag and builds the matching BindingImpl class. getLayoutId goes the other way, from
 * a tag string to a resource id, and convertBrIdToString turns a bindable property id into its
 * name. collectDependencies lists the mappers of the other modules and libraries this one relies
 * on. The lookup tables are filled in static initializers, and no method of this class changes
 * them afterwards.
 */
package com.obdalio.promotions;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.databinding.FragmentPromotionDetailBindingImpl;
import com.obdalio.promotions.databinding.FragmentPromotionExtrasBindingImpl;
import com.obdalio.promotions.databinding.FragmentPromotionSectionBindingImpl;
import com.obdalio.promotions.databinding.FragmentPromotionsOverviewBindingImpl;
import com.obdalio.promotions.databinding.ListitemProductImageSmallBindingImpl;
import com.obdalio.promotions.databinding.ListitemPromotionCarouselBindingImpl;
import com.obdalio.promotions.databinding.ListitemPromotionCarouselItemBindingImpl;
import com.obdalio.promotions.databinding.ListitemPromotionCategoryBindingImpl;
import com.obdalio.promotions.databinding.ListitemPromotionCompletionValueBindingImpl;
import com.obdalio.promotions.databinding.ListitemPromotionDealbackBindingImpl;
import com.obdalio.promotions.databinding.ListitemPromotionFooterBindingImpl;
import com.obdalio.promotions.databinding.ListitemPromotionGroupBindingImpl;
import com.obdalio.promotions.databinding.ListitemPromotionSectionBindingImpl;
import com.obdalio.promotions.databinding.ListitemPromotionStackableDealbackBindingImpl;
import com.obdalio.promotions.databinding.ListitemPromotionsBindingImpl;
import com.obdalio.promotions.databinding.PromotionDetailBottomViewBindingImpl;
import com.obdalio.promotions.databinding.PromotionDetailTopViewBindingImpl;
import com.obdalio.promotions.databinding.PromotionFilterViewBindingImpl;
import com.obdalio.promotions.databinding.PromotionSectionTopViewBindingImpl;
import com.obdalio.promotions.databinding.PromotionsOverviewEmptyStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids 1 to 20 number the layouts in alphabetical order. None of them is 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats only values above 0 as
   * known layouts.
   */
  private static final int LAYOUT_FRAGMENTPROMOTIONDETAIL = 1;

  private static final int LAYOUT_FRAGMENTPROMOTIONEXTRAS = 2;

  private static final int LAYOUT_FRAGMENTPROMOTIONSECTION = 3;

  private static final int LAYOUT_FRAGMENTPROMOTIONSOVERVIEW = 4;

  private static final int LAYOUT_LISTITEMPRODUCTIMAGESMALL = 5;

  private static final int LAYOUT_LISTITEMPROMOTIONCAROUSEL = 6;

  private static final int LAYOUT_LISTITEMPROMOTIONCAROUSELITEM = 7;

  private static final int LAYOUT_LISTITEMPROMOTIONCATEGORY = 8;

  private static final int LAYOUT_LISTITEMPROMOTIONCOMPLETIONVALUE = 9;

  private static final int LAYOUT_LISTITEMPROMOTIONDEALBACK = 10;

  private static final int LAYOUT_LISTITEMPROMOTIONFOOTER = 11;

  private static final int LAYOUT_LISTITEMPROMOTIONGROUP = 12;

  private static final int LAYOUT_LISTITEMPROMOTIONSECTION = 13;

  private static final int LAYOUT_LISTITEMPROMOTIONSTACKABLEDEALBACK = 14;

  private static final int LAYOUT_LISTITEMPROMOTIONS = 15;

  private static final int LAYOUT_PROMOTIONDETAILBOTTOMVIEW = 16;

  private static final int LAYOUT_PROMOTIONDETAILTOPVIEW = 17;

  private static final int LAYOUT_PROMOTIONFILTERVIEW = 18;

  private static final int LAYOUT_PROMOTIONSECTIONTOPVIEW = 19;

  private static final int LAYOUT_PROMOTIONSOVERVIEWEMPTYSTATE = 20;

  /**
   * Maps each layout resource id to its local id; the initial capacity of 20 matches the 20
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Resource ids come from com.obdalio.productdetail.R; each of the 20 layouts is put once, so
    // every key maps to exactly one local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.fragment_promotion_detail, LAYOUT_FRAGMENTPROMOTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.fragment_promotion_extras, LAYOUT_FRAGMENTPROMOTIONEXTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.fragment_promotion_section, LAYOUT_FRAGMENTPROMOTIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.fragment_promotions_overview, LAYOUT_FRAGMENTPROMOTIONSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.listitem_product_image_small, LAYOUT_LISTITEMPRODUCTIMAGESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.listitem_promotion_carousel, LAYOUT_LISTITEMPROMOTIONCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.listitem_promotion_carousel_item, LAYOUT_LISTITEMPROMOTIONCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.listitem_promotion_category, LAYOUT_LISTITEMPROMOTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.listitem_promotion_completion_value, LAYOUT_LISTITEMPROMOTIONCOMPLETIONVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.listitem_promotion_dealback, LAYOUT_LISTITEMPROMOTIONDEALBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.listitem_promotion_footer, LAYOUT_LISTITEMPROMOTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.listitem_promotion_group, LAYOUT_LISTITEMPROMOTIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.listitem_promotion_section, LAYOUT_LISTITEMPROMOTIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.listitem_promotion_stackable_dealback, LAYOUT_LISTITEMPROMOTIONSTACKABLEDEALBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.listitem_promotions, LAYOUT_LISTITEMPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.promotion_detail_bottom_view, LAYOUT_PROMOTIONDETAILBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.promotion_detail_top_view, LAYOUT_PROMOTIONDETAILTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.promotion_filter_view, LAYOUT_PROMOTIONFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.promotion_section_top_view, LAYOUT_PROMOTIONSECTIONTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.productdetail.R.layout.promotions_overview_empty_state, LAYOUT_PROMOTIONSOVERVIEWEMPTYSTATE);
  }

  /**
   * Builds the binding for a single-root layout. An unknown layoutId yields 0 from the lookup and
   * falls through to return null without reading the tag. For a known layout, the view's tag must
   * be present and equal to one exact expected string; otherwise an exception is thrown instead of
   * null being returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of layouts not handled here may
      // carry no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a layoutId of the promotion_filter_view resource maps to local id 18, so the
      // PROMOTIONFILTERVIEW case runs; a tag of "layout/promotion_filter_view_0" builds a
      // PromotionFilterViewBindingImpl, while any other tag throws IllegalArgumentException with
      // the received tag in its message.
      switch(localizedLayoutId) {
        // Each case calls equals on the expected string with the tag object as argument, so a tag
        // that is not a String never matches and ends in the IllegalArgumentException.
        case  LAYOUT_FRAGMENTPROMOTIONDETAIL: {
          if("layout/fragment_promotion_detail_0".equals(tag)) {
            return new FragmentPromotionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONEXTRAS: {
          if("layout/fragment_promotion_extras_0".equals(tag)) {
            return new FragmentPromotionExtrasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_extras is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONSECTION: {
          if("layout/fragment_promotion_section_0".equals(tag)) {
            return new FragmentPromotionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONSOVERVIEW: {
          if("layout/fragment_promotions_overview_0".equals(tag)) {
            return new FragmentPromotionsOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCTIMAGESMALL: {
          if("layout/listitem_product_image_small_0".equals(tag)) {
            return new ListitemProductImageSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_product_image_small is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOTIONCAROUSEL: {
          if("layout/listitem_promotion_carousel_0".equals(tag)) {
            return new ListitemPromotionCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_promotion_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOTIONCAROUSELITEM: {
          if("layout/listitem_promotion_carousel_item_0".equals(tag)) {
            return new ListitemPromotionCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_promotion_carousel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOTIONCATEGORY: {
          if("layout/listitem_promotion_category_0".equals(tag)) {
            return new ListitemPromotionCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_promotion_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOTIONCOMPLETIONVALUE: {
          if("layout/listitem_promotion_completion_value_0".equals(tag)) {
            return new ListitemPromotionCompletionValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_promotion_completion_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOTIONDEALBACK: {
          if("layout/listitem_promotion_dealback_0".equals(tag)) {
            return new ListitemPromotionDealbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_promotion_dealback is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOTIONFOOTER: {
          if("layout/listitem_promotion_footer_0".equals(tag)) {
            return new ListitemPromotionFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_promotion_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOTIONGROUP: {
          if("layout/listitem_promotion_group_0".equals(tag)) {
            return new ListitemPromotionGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_promotion_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOTIONSECTION: {
          if("layout/listitem_promotion_section_0".equals(tag)) {
            return new ListitemPromotionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_promotion_section is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOTIONSTACKABLEDEALBACK: {
          if("layout/listitem_promotion_stackable_dealback_0".equals(tag)) {
            return new ListitemPromotionStackableDealbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_promotion_stackable_dealback is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOTIONS: {
          if("layout/listitem_promotions_0".equals(tag)) {
            return new ListitemPromotionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_promotions is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONDETAILBOTTOMVIEW: {
          if("layout/promotion_detail_bottom_view_0".equals(tag)) {
            return new PromotionDetailBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_detail_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONDETAILTOPVIEW: {
          if("layout/promotion_detail_top_view_0".equals(tag)) {
            return new PromotionDetailTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_detail_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONFILTERVIEW: {
          if("layout/promotion_filter_view_0".equals(tag)) {
            return new PromotionFilterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_filter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONSECTIONTOPVIEW: {
          if("layout/promotion_section_top_view_0".equals(tag)) {
            return new PromotionSectionTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_section_top_view is invalid. Received: " + tag);
        }
        // There is no default branch, but every local id the lookup can return (1 to 20) has a
        // case, so a known layout always either returns a binding or throws.
        case  LAYOUT_PROMOTIONSOVERVIEWEMPTYSTATE: {
          if("layout/promotions_overview_empty_state_0".equals(tag)) {
            return new PromotionsOverviewEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotions_overview_empty_state is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not a key of INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. Null or empty views gives null and an unknown layout gives null. A known
   * layout also gives null once views[0] is found to carry a tag, so the only other outcome is a
   * RuntimeException when views[0] has no tag. views[0] itself must not be null for a known
   * layout, or getTag throws NullPointerException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining entries of views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. Example:
   * "layout/listitem_promotions_0" returns the listitem_promotions resource id, while null or a
   * tag that is not one of the 20 keys returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a missing key; that null is turned into 0 rather than unboxed,
    // which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a local id from 0 to 18, or null for any other id, since
   * SparseArray.get gives null when the key is missing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 matches the 23 mappers added below; each call builds new mapper instances
    // rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.ads.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.disclaimer.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.order.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.promotions.DataBinderMapperImpl());
    result.add(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.storage.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    result.add(new com.obdalio.usabilla.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, it is initialized on first use, so its table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Holds 19 entries, keyed 0 to 18 in alphabetical order of the names, with _all at 0.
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
   * Built on the first call to getLayoutId, for the same holder reason as InnerBrLookup. Its 20
   * keys are the same tag strings the switch in getDataBinder compares against, so a tag that
   * passes there maps back to its layout here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/fragment_promotion_detail_0", com.obdalio.productdetail.R.layout.fragment_promotion_detail);
      sKeys.put("layout/fragment_promotion_extras_0", com.obdalio.productdetail.R.layout.fragment_promotion_extras);
      sKeys.put("layout/fragment_promotion_section_0", com.obdalio.productdetail.R.layout.fragment_promotion_section);
      sKeys.put("layout/fragment_promotions_overview_0", com.obdalio.productdetail.R.layout.fragment_promotions_overview);
      sKeys.put("layout/listitem_product_image_small_0", com.obdalio.productdetail.R.layout.listitem_product_image_small);
      sKeys.put("layout/listitem_promotion_carousel_0", com.obdalio.productdetail.R.layout.listitem_promotion_carousel);
      sKeys.put("layout/listitem_promotion_carousel_item_0", com.obdalio.productdetail.R.layout.listitem_promotion_carousel_item);
      sKeys.put("layout/listitem_promotion_category_0", com.obdalio.productdetail.R.layout.listitem_promotion_category);
      sKeys.put("layout/listitem_promotion_completion_value_0", com.obdalio.productdetail.R.layout.listitem_promotion_completion_value);
      sKeys.put("layout/listitem_promotion_dealback_0", com.obdalio.productdetail.R.layout.listitem_promotion_dealback);
      sKeys.put("layout/listitem_promotion_footer_0", com.obdalio.productdetail.R.layout.listitem_promotion_footer);
      sKeys.put("layout/listitem_promotion_group_0", com.obdalio.productdetail.R.layout.listitem_promotion_group);
      sKeys.put("layout/listitem_promotion_section_0", com.obdalio.productdetail.R.layout.listitem_promotion_section);
      sKeys.put("layout/listitem_promotion_stackable_dealback_0", com.obdalio.productdetail.R.layout.listitem_promotion_stackable_dealback);
      sKeys.put("layout/listitem_promotions_0", com.obdalio.productdetail.R.layout.listitem_promotions);
      sKeys.put("layout/promotion_detail_bottom_view_0", com.obdalio.productdetail.R.layout.promotion_detail_bottom_view);
      sKeys.put("layout/promotion_detail_top_view_0", com.obdalio.productdetail.R.layout.promotion_detail_top_view);
      sKeys.put("layout/promotion_filter_view_0", com.obdalio.productdetail.R.layout.promotion_filter_view);
      sKeys.put("layout/promotion_section_top_view_0", com.obdalio.productdetail.R.layout.promotion_section_top_view);
      sKeys.put("layout/promotions_overview_empty_state_0", com.obdalio.productdetail.R.layout.promotions_overview_empty_state);
    }
  }
}
