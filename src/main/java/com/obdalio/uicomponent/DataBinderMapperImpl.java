/*
 * Maps the layout resource IDs of this UI component module to their ViewDataBinding classes. It
 * also maps view tags back to layout IDs, and numeric binding-variable IDs to names. getDataBinder
 * first turns a layout ID into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, and that code
 * picks a switch case. The case checks the root view's tag against the expected "layout/<name>_0"
 * string before it builds the matching BindingImpl. getLayoutId takes the reverse path through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables are static and
 * filled once in static initializers, and this class only reads them afterwards, so instances
 * share them and hold no state of their own.
 */
package com.obdalio.uicomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.databinding.CartridgeSuggestedListsBindingImpl;
import com.obdalio.uicomponent.databinding.DummylayoutBindingImpl;
import com.obdalio.uicomponent.databinding.EmptyLayoutBindingImpl;
import com.obdalio.uicomponent.databinding.ErrorLayoutBindingImpl;
import com.obdalio.uicomponent.databinding.FilterMenuCategoryBindingImpl;
import com.obdalio.uicomponent.databinding.FilterMenuClearBindingImpl;
import com.obdalio.uicomponent.databinding.FilterMenuEmptyBindingImpl;
import com.obdalio.uicomponent.databinding.FilterMenuItemBindingImpl;
import com.obdalio.uicomponent.databinding.FilterMenuMoreBindingImpl;
import com.obdalio.uicomponent.databinding.FragmentCustomDialogBindingImpl;
import com.obdalio.uicomponent.databinding.ItemFilterBarAllBindingImpl;
import com.obdalio.uicomponent.databinding.ItemFilterBarCategoryBindingImpl;
import com.obdalio.uicomponent.databinding.ItemHorizontalFilterBindingImpl;
import com.obdalio.uicomponent.databinding.ItemHorizontalFiltersBindingImpl;
import com.obdalio.uicomponent.databinding.ItemMessageBindingImpl;
import com.obdalio.uicomponent.databinding.ListCarouselViewBindingImpl;
import com.obdalio.uicomponent.databinding.ListItemCarouselMosaicBindingImpl;
import com.obdalio.uicomponent.databinding.ListItemCarouselShowcaseBindingImpl;
import com.obdalio.uicomponent.databinding.ListItemCarouselSingleBindingImpl;
import com.obdalio.uicomponent.databinding.ListSuggestionCarouselViewBindingImpl;
import com.obdalio.uicomponent.databinding.ListitemProductCategoryHeaderBindingImpl;
import com.obdalio.uicomponent.databinding.LoadingLayoutBindingImpl;
import com.obdalio.uicomponent.databinding.MosaicImageViewBindingImpl;
import com.obdalio.uicomponent.databinding.PromotionCustomTabViewBindingImpl;
import com.obdalio.uicomponent.databinding.ShowcaseThumbnailsImageviewBindingImpl;
import com.obdalio.uicomponent.databinding.SortMenuFooterBindingImpl;
import com.obdalio.uicomponent.databinding.SortMenuItemBindingImpl;
import com.obdalio.uicomponent.databinding.SuggestedListCellBindingImpl;
import com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBindingImpl;
import com.obdalio.uicomponent.databinding.ViewDividerBindingImpl;
import com.obdalio.uicomponent.databinding.ViewInformationBarBindingImpl;
import com.obdalio.uicomponent.databinding.ViewQuantitySelectorBindingImpl;
import com.obdalio.uicomponent.databinding.ViewQuantitySelectorFullBindingImpl;
import com.obdalio.uicomponent.databinding.ViewStackedTagBindingImpl;
import com.obdalio.uicomponent.databinding.ViewStackedTagHorizontalBindingImpl;
import com.obdalio.uicomponent.databinding.ViewStackedTagVerticalBindingImpl;
import com.obdalio.uicomponent.databinding.ViewSwipeBannerBindingImpl;
import com.obdalio.uicomponent.databinding.ViewSwipeBannerWrapperBindingImpl;
import com.obdalio.uicomponent.databinding.ViewVerticalQuantitySelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A subclass of the data binding library's DataBinderMapper with no instance fields; every method
 * works only from the static tables, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout codes run from 1 to 39, with no repeats and no zero. Zero stays unused
   * because SparseIntArray.get returns 0 for an unknown key, and getDataBinder reads 0 as "not a
   * layout of this module". Adding a layout needs four things: an unused code here, a put in the
   * static block below, a switch case, and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_CARTRIDGESUGGESTEDLISTS = 1;

  private static final int LAYOUT_DUMMYLAYOUT = 2;

  private static final int LAYOUT_EMPTYLAYOUT = 3;

  private static final int LAYOUT_ERRORLAYOUT = 4;

  private static final int LAYOUT_FILTERMENUCATEGORY = 5;

  private static final int LAYOUT_FILTERMENUCLEAR = 6;

  private static final int LAYOUT_FILTERMENUEMPTY = 7;

  private static final int LAYOUT_FILTERMENUITEM = 8;

  private static final int LAYOUT_FILTERMENUMORE = 9;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOG = 10;

  private static final int LAYOUT_ITEMFILTERBARALL = 11;

  private static final int LAYOUT_ITEMFILTERBARCATEGORY = 12;

  private static final int LAYOUT_ITEMHORIZONTALFILTER = 13;

  private static final int LAYOUT_ITEMHORIZONTALFILTERS = 14;

  private static final int LAYOUT_ITEMMESSAGE = 15;

  private static final int LAYOUT_LISTCAROUSELVIEW = 16;

  private static final int LAYOUT_LISTITEMCAROUSELMOSAIC = 17;

  private static final int LAYOUT_LISTITEMCAROUSELSHOWCASE = 18;

  private static final int LAYOUT_LISTITEMCAROUSELSINGLE = 19;

  /**
   * This constant is 21 and the next one is 20, so the order of declaration does not follow the
   * numbers. Only distinctness matters, because each code is used only as a map value and as a
   * switch label.
   */
  private static final int LAYOUT_LISTITEMPRODUCTCATEGORYHEADER = 21;

  private static final int LAYOUT_LISTSUGGESTIONCAROUSELVIEW = 20;

  private static final int LAYOUT_LOADINGLAYOUT = 22;

  private static final int LAYOUT_MOSAICIMAGEVIEW = 23;

  private static final int LAYOUT_PROMOTIONCUSTOMTABVIEW = 24;

  private static final int LAYOUT_SHOWCASETHUMBNAILSIMAGEVIEW = 25;

  private static final int LAYOUT_SORTMENUFOOTER = 26;

  private static final int LAYOUT_SORTMENUITEM = 27;

  private static final int LAYOUT_SUGGESTEDLISTCELL = 28;

  private static final int LAYOUT_VIEWBUTTONSEARCHBARCODE = 29;

  private static final int LAYOUT_VIEWDIVIDER = 30;

  private static final int LAYOUT_VIEWINFORMATIONBAR = 31;

  private static final int LAYOUT_VIEWQUANTITYSELECTOR = 32;

  private static final int LAYOUT_VIEWQUANTITYSELECTORFULL = 33;

  private static final int LAYOUT_VIEWSTACKEDTAG = 34;

  private static final int LAYOUT_VIEWSTACKEDTAGHORIZONTAL = 35;

  private static final int LAYOUT_VIEWSTACKEDTAGVERTICAL = 36;

  private static final int LAYOUT_VIEWSWIPEBANNER = 37;

  private static final int LAYOUT_VIEWSWIPEBANNERWRAPPER = 38;

  private static final int LAYOUT_VIEWVERTICALQUANTITYSELECTOR = 39;

  /**
   * The keys are R.layout resource IDs and the values are the local codes above. The capacity hint
   * of 39 equals the number of puts, so the array does not need to grow while it is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs one R.layout ID with its local code. If two layouts shared a code,
    // getDataBinder would send both to the same case, and the second layout's views would fail
    // that case's tag check and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cartridge_suggested_lists, LAYOUT_CARTRIDGESUGGESTEDLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dummylayout, LAYOUT_DUMMYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_layout, LAYOUT_ERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_menu_category, LAYOUT_FILTERMENUCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_menu_clear, LAYOUT_FILTERMENUCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_menu_empty, LAYOUT_FILTERMENUEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_menu_item, LAYOUT_FILTERMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_menu_more, LAYOUT_FILTERMENUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_dialog, LAYOUT_FRAGMENTCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_bar_all, LAYOUT_ITEMFILTERBARALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_bar_category, LAYOUT_ITEMFILTERBARCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_filter, LAYOUT_ITEMHORIZONTALFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_filters, LAYOUT_ITEMHORIZONTALFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_carousel_view, LAYOUT_LISTCAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_carousel_mosaic, LAYOUT_LISTITEMCAROUSELMOSAIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_carousel_showcase, LAYOUT_LISTITEMCAROUSELSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_carousel_single, LAYOUT_LISTITEMCAROUSELSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_suggestion_carousel_view, LAYOUT_LISTSUGGESTIONCAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_product_category_header, LAYOUT_LISTITEMPRODUCTCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mosaic_image_view, LAYOUT_MOSAICIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotion_custom_tab_view, LAYOUT_PROMOTIONCUSTOMTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.showcase_thumbnails_imageview, LAYOUT_SHOWCASETHUMBNAILSIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_menu_footer, LAYOUT_SORTMENUFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_menu_item, LAYOUT_SORTMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggested_list_cell, LAYOUT_SUGGESTEDLISTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button_search_barcode, LAYOUT_VIEWBUTTONSEARCHBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_divider, LAYOUT_VIEWDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_information_bar, LAYOUT_VIEWINFORMATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quantity_selector, LAYOUT_VIEWQUANTITYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quantity_selector_full, LAYOUT_VIEWQUANTITYSELECTORFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stacked_tag, LAYOUT_VIEWSTACKEDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stacked_tag_horizontal, LAYOUT_VIEWSTACKEDTAGHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stacked_tag_vertical, LAYOUT_VIEWSTACKEDTAGVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_swipe_banner, LAYOUT_VIEWSWIPEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_swipe_banner_wrapper, LAYOUT_VIEWSWIPEBANNERWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vertical_quantity_selector, LAYOUT_VIEWVERTICALQUANTITYSELECTOR);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource ID becomes a local code;
   * for a layout outside this module the code is 0 and the method returns null. Otherwise the
   * view's tag must be non-null and equal to that layout's exact tag string. For example,
   * R.layout.item_message gives code 15, and a view tagged "layout/item_message_0" yields a new
   * ItemMessageBindingImpl, while any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so unknown IDs fall through to the null
    // return instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this module; for such a layout
      // a missing tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: equals is called on the string literal. A tag of any
      // non-String type, or a string that differs in any character including the "_0" suffix,
      // fails the check and reaches the throw. No case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_CARTRIDGESUGGESTEDLISTS: {
          // For code 1 the tag must be exactly "layout/cartridge_suggested_lists_0"; a tag of
          // "layout/cartridge_suggested_lists" without the suffix leads to the throw below.
          if("layout/cartridge_suggested_lists_0".equals(tag)) {
            return new CartridgeSuggestedListsBindingImpl(component, view);
          }
          // The message names the expected layout and the tag actually found, so a view inflated
          // from some other layout can be recognised from the exception text alone.
          throw new IllegalArgumentException("The tag for cartridge_suggested_lists is invalid. Received: " + tag);
        }
        case  LAYOUT_DUMMYLAYOUT: {
          if("layout/dummylayout_0".equals(tag)) {
            return new DummylayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dummylayout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLAYOUT: {
          if("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORLAYOUT: {
          if("layout/error_layout_0".equals(tag)) {
            return new ErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERMENUCATEGORY: {
          if("layout/filter_menu_category_0".equals(tag)) {
            return new FilterMenuCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_menu_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERMENUCLEAR: {
          if("layout/filter_menu_clear_0".equals(tag)) {
            return new FilterMenuClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_menu_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERMENUEMPTY: {
          if("layout/filter_menu_empty_0".equals(tag)) {
            return new FilterMenuEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_menu_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERMENUITEM: {
          if("layout/filter_menu_item_0".equals(tag)) {
            return new FilterMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERMENUMORE: {
          if("layout/filter_menu_more_0".equals(tag)) {
            return new FilterMenuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_menu_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMDIALOG: {
          if("layout/fragment_custom_dialog_0".equals(tag)) {
            return new FragmentCustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERBARALL: {
          if("layout/item_filter_bar_all_0".equals(tag)) {
            return new ItemFilterBarAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_bar_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERBARCATEGORY: {
          if("layout/item_filter_bar_category_0".equals(tag)) {
            return new ItemFilterBarCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_bar_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALFILTER: {
          if("layout/item_horizontal_filter_0".equals(tag)) {
            return new ItemHorizontalFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALFILTERS: {
          if("layout/item_horizontal_filters_0".equals(tag)) {
            return new ItemHorizontalFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCAROUSELVIEW: {
          if("layout/list_carousel_view_0".equals(tag)) {
            return new ListCarouselViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_carousel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCAROUSELMOSAIC: {
          if("layout/list_item_carousel_mosaic_0".equals(tag)) {
            return new ListItemCarouselMosaicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_carousel_mosaic is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCAROUSELSHOWCASE: {
          if("layout/list_item_carousel_showcase_0".equals(tag)) {
            return new ListItemCarouselShowcaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_carousel_showcase is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCAROUSELSINGLE: {
          if("layout/list_item_carousel_single_0".equals(tag)) {
            return new ListItemCarouselSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_carousel_single is invalid. Received: " + tag);
        }
        // Code 20 is handled here and code 21 in the next case; switch labels match by value, so
        // the order of the cases has no effect.
        case  LAYOUT_LISTSUGGESTIONCAROUSELVIEW: {
          if("layout/list_suggestion_carousel_view_0".equals(tag)) {
            return new ListSuggestionCarouselViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_suggestion_carousel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCTCATEGORYHEADER: {
          if("layout/listitem_product_category_header_0".equals(tag)) {
            return new ListitemProductCategoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_product_category_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUT: {
          if("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MOSAICIMAGEVIEW: {
          if("layout/mosaic_image_view_0".equals(tag)) {
            return new MosaicImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mosaic_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONCUSTOMTABVIEW: {
          if("layout/promotion_custom_tab_view_0".equals(tag)) {
            return new PromotionCustomTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_custom_tab_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWCASETHUMBNAILSIMAGEVIEW: {
          if("layout/showcase_thumbnails_imageview_0".equals(tag)) {
            return new ShowcaseThumbnailsImageviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for showcase_thumbnails_imageview is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTMENUFOOTER: {
          if("layout/sort_menu_footer_0".equals(tag)) {
            return new SortMenuFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_menu_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTMENUITEM: {
          if("layout/sort_menu_item_0".equals(tag)) {
            return new SortMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUGGESTEDLISTCELL: {
          if("layout/suggested_list_cell_0".equals(tag)) {
            return new SuggestedListCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for suggested_list_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUTTONSEARCHBARCODE: {
          if("layout/view_button_search_barcode_0".equals(tag)) {
            return new ViewButtonSearchBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_button_search_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIVIDER: {
          if("layout/view_divider_0".equals(tag)) {
            return new ViewDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFORMATIONBAR: {
          if("layout/view_information_bar_0".equals(tag)) {
            return new ViewInformationBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_information_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUANTITYSELECTOR: {
          if("layout/view_quantity_selector_0".equals(tag)) {
            return new ViewQuantitySelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quantity_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUANTITYSELECTORFULL: {
          if("layout/view_quantity_selector_full_0".equals(tag)) {
            return new ViewQuantitySelectorFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quantity_selector_full is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTACKEDTAG: {
          if("layout/view_stacked_tag_0".equals(tag)) {
            return new ViewStackedTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stacked_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTACKEDTAGHORIZONTAL: {
          if("layout/view_stacked_tag_horizontal_0".equals(tag)) {
            return new ViewStackedTagHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stacked_tag_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTACKEDTAGVERTICAL: {
          if("layout/view_stacked_tag_vertical_0".equals(tag)) {
            return new ViewStackedTagVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stacked_tag_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSWIPEBANNER: {
          if("layout/view_swipe_banner_0".equals(tag)) {
            return new ViewSwipeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_swipe_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSWIPEBANNERWRAPPER: {
          if("layout/view_swipe_banner_wrapper_0".equals(tag)) {
            return new ViewSwipeBannerWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_swipe_banner_wrapper is invalid. Received: " + tag);
        }
        // Code 39 is the highest value in INTERNAL_LAYOUT_ID_LOOKUP. A local code added to that
        // table without its own case here would leave the switch and return null instead of a
        // binding.
        case  LAYOUT_VIEWVERTICALQUANTITYSELECTOR: {
          if("layout/view_vertical_quantity_selector_0".equals(tag)) {
            return new ViewVerticalQuantitySelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vertical_quantity_selector is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is missing from INTERNAL_LAYOUT_ID_LOOKUP. The switch covers
    // all 39 codes, and each case either returns a binding or throws.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It checks only the first view's
   * tag, and no branch builds a binding, so it either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-for-unknown rule as the single-view overload: only a layout of this module triggers
    // the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; later elements are never read, and a null element at index 0
      // would make getTag throw NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Shared exit for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverses the tag checks in getDataBinder, turning a tag such as "layout/sort_menu_item_0" into
   * R.layout.sort_menu_item. It returns 0, the same "not found" value the SparseIntArray lookups
   * use, for a null tag or for any string not in InnerLayoutIdLookup, such as
   * "layout/sort_menu_item_1".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so the table is not initialized
    // just to look up null.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the map is built
    // once, on first use, under the JVM's class-initialization lock.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit check before
    // returning the int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable ID to its property name through InnerBrLookup: 14 gives "viewModel", 7
   * gives "isLoading" and 0 gives "_all". SparseArray.get returns null for an ID outside 0 to 14,
   * so unknown IDs produce null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding new mapper instances in a fixed order: the library's base
   * adapters mapper, then the mappers of the base, l10n and resources modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the ID-to-name table. As a nested class, its static block runs only when sKeys is
   * first read, so a mapper that never converts IDs never builds the table.
   */
  private static class InnerBrLookup {
    /**
     * The keys run from 0 to 14 with no gaps, fifteen entries in all, which matches the capacity
     * hint of 15.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // ID 0 is "_all", and IDs 1 to 14 hold the variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyListResourceId");
      sKeys.put(2, "filterGroup");
      sKeys.put(3, "filterItem");
      sKeys.put(4, "icon");
      sKeys.put(5, "isBarcodeVisible");
      sKeys.put(6, "isEmptyStateVisible");
      sKeys.put(7, "isLoading");
      sKeys.put(8, "isVisible");
      sKeys.put(9, "onBarcodeClick");
      sKeys.put(10, "onSearchClick");
      sKeys.put(11, "sortOption");
      sKeys.put(12, "tabName");
      sKeys.put(13, "title");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads; like InnerBrLookup, it is
   * initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 39, HashMap rounds the table up to 64 buckets and resizes only
     * past 48 entries (64 × 0.75), so the 39 puts below never cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is exactly the string that the matching switch case in getDataBinder compares the
      // view tag against, so a tag accepted there maps back here to the same R.layout ID. Renaming
      // a layout means changing the key here, the case's literal and the INTERNAL_LAYOUT_ID_LOOKUP
      // entry together.
      sKeys.put("layout/cartridge_suggested_lists_0", com.obdalio.uicomponent.R.layout.cartridge_suggested_lists);
      sKeys.put("layout/dummylayout_0", com.obdalio.uicomponent.R.layout.dummylayout);
      sKeys.put("layout/empty_layout_0", com.obdalio.uicomponent.R.layout.empty_layout);
      sKeys.put("layout/error_layout_0", com.obdalio.uicomponent.R.layout.error_layout);
      sKeys.put("layout/filter_menu_category_0", com.obdalio.uicomponent.R.layout.filter_menu_category);
      sKeys.put("layout/filter_menu_clear_0", com.obdalio.uicomponent.R.layout.filter_menu_clear);
      sKeys.put("layout/filter_menu_empty_0", com.obdalio.uicomponent.R.layout.filter_menu_empty);
      sKeys.put("layout/filter_menu_item_0", com.obdalio.uicomponent.R.layout.filter_menu_item);
      sKeys.put("layout/filter_menu_more_0", com.obdalio.uicomponent.R.layout.filter_menu_more);
      sKeys.put("layout/fragment_custom_dialog_0", com.obdalio.uicomponent.R.layout.fragment_custom_dialog);
      sKeys.put("layout/item_filter_bar_all_0", com.obdalio.uicomponent.R.layout.item_filter_bar_all);
      sKeys.put("layout/item_filter_bar_category_0", com.obdalio.uicomponent.R.layout.item_filter_bar_category);
      sKeys.put("layout/item_horizontal_filter_0", com.obdalio.uicomponent.R.layout.item_horizontal_filter);
      sKeys.put("layout/item_horizontal_filters_0", com.obdalio.uicomponent.R.layout.item_horizontal_filters);
      sKeys.put("layout/item_message_0", com.obdalio.uicomponent.R.layout.item_message);
      sKeys.put("layout/list_carousel_view_0", com.obdalio.uicomponent.R.layout.list_carousel_view);
      sKeys.put("layout/list_item_carousel_mosaic_0", com.obdalio.uicomponent.R.layout.list_item_carousel_mosaic);
      sKeys.put("layout/list_item_carousel_showcase_0", com.obdalio.uicomponent.R.layout.list_item_carousel_showcase);
      sKeys.put("layout/list_item_carousel_single_0", com.obdalio.uicomponent.R.layout.list_item_carousel_single);
      sKeys.put("layout/list_suggestion_carousel_view_0", com.obdalio.uicomponent.R.layout.list_suggestion_carousel_view);
      sKeys.put("layout/listitem_product_category_header_0", com.obdalio.uicomponent.R.layout.listitem_product_category_header);
      sKeys.put("layout/loading_layout_0", com.obdalio.uicomponent.R.layout.loading_layout);
      sKeys.put("layout/mosaic_image_view_0", com.obdalio.uicomponent.R.layout.mosaic_image_view);
      sKeys.put("layout/promotion_custom_tab_view_0", com.obdalio.uicomponent.R.layout.promotion_custom_tab_view);
      sKeys.put("layout/showcase_thumbnails_imageview_0", com.obdalio.uicomponent.R.layout.showcase_thumbnails_imageview);
      sKeys.put("layout/sort_menu_footer_0", com.obdalio.uicomponent.R.layout.sort_menu_footer);
      sKeys.put("layout/sort_menu_item_0", com.obdalio.uicomponent.R.layout.sort_menu_item);
      sKeys.put("layout/suggested_list_cell_0", com.obdalio.uicomponent.R.layout.suggested_list_cell);
      sKeys.put("layout/view_button_search_barcode_0", com.obdalio.uicomponent.R.layout.view_button_search_barcode);
      sKeys.put("layout/view_divider_0", com.obdalio.uicomponent.R.layout.view_divider);
      sKeys.put("layout/view_information_bar_0", com.obdalio.uicomponent.R.layout.view_information_bar);
      sKeys.put("layout/view_quantity_selector_0", com.obdalio.uicomponent.R.layout.view_quantity_selector);
      sKeys.put("layout/view_quantity_selector_full_0", com.obdalio.uicomponent.R.layout.view_quantity_selector_full);
      sKeys.put("layout/view_stacked_tag_0", com.obdalio.uicomponent.R.layout.view_stacked_tag);
      sKeys.put("layout/view_stacked_tag_horizontal_0", com.obdalio.uicomponent.R.layout.view_stacked_tag_horizontal);
      sKeys.put("layout/view_stacked_tag_vertical_0", com.obdalio.uicomponent.R.layout.view_stacked_tag_vertical);
      sKeys.put("layout/view_swipe_banner_0", com.obdalio.uicomponent.R.layout.view_swipe_banner);
      sKeys.put("layout/view_swipe_banner_wrapper_0", com.obdalio.uicomponent.R.layout.view_swipe_banner_wrapper);
      sKeys.put("layout/view_vertical_quantity_selector_0", com.obdalio.uicomponent.R.layout.view_vertical_quantity_selector);
    }
  }
}
