/*
 * Maps the integer layout resources of this module to binding classes so the data binding library
 * can bind an inflated view to its typed binding. A layout resource id is first turned into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then switches on it. Before
 * it builds a binding, it checks the root view's tag against the expected "layout/<name>_0"
 * string. Two lazily built tables answer the reverse questions: InnerLayoutIdLookup turns such a
 * tag back into a resource id, and InnerBrLookup turns a binding variable id into its name.
 * collectDependencies lists the mappers of other modules and libraries that sit beside this one.
 */
package com.obdalio.sociallist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.databinding.ActivityCreateListBindingImpl;
import com.obdalio.sociallist.databinding.ActivityUpdateListBindingImpl;
import com.obdalio.sociallist.databinding.BottomSheetListDetailBindingImpl;
import com.obdalio.sociallist.databinding.BottomSheetSocialListOptInBindingImpl;
import com.obdalio.sociallist.databinding.FragmentAddToSociallistBindingImpl;
import com.obdalio.sociallist.databinding.FragmentAllLabelsBindingImpl;
import com.obdalio.sociallist.databinding.FragmentChangeQuantitiesBindingImpl;
import com.obdalio.sociallist.databinding.FragmentDiscoverListsBindingImpl;
import com.obdalio.sociallist.databinding.FragmentFavoritesBindingImpl;
import com.obdalio.sociallist.databinding.FragmentListsMainTabBindingImpl;
import com.obdalio.sociallist.databinding.FragmentListsPerTypeBindingImpl;
import com.obdalio.sociallist.databinding.FragmentMyListsOverviewBindingImpl;
import com.obdalio.sociallist.databinding.FragmentSearchByLabelResultContentBindingImpl;
import com.obdalio.sociallist.databinding.FragmentSearchByLabelResultHeaderBindingImpl;
import com.obdalio.sociallist.databinding.ListitemAllLabelsBindingImpl;
import com.obdalio.sociallist.databinding.ListitemPopularListLabelBindingImpl;
import com.obdalio.sociallist.databinding.ListitemSearchEmptyBindingImpl;
import com.obdalio.sociallist.databinding.ListitemSearchWarningBindingImpl;
import com.obdalio.sociallist.databinding.ListitemSociallistBindingImpl;
import com.obdalio.sociallist.databinding.ViewLabelGroupBindingImpl;
import com.obdalio.sociallist.databinding.ViewLabelItemBindingImpl;
import com.obdalio.sociallist.databinding.ViewPopularCarouselSectionBindingImpl;
import com.obdalio.sociallist.databinding.ViewPopularLabelsBindingImpl;
import com.obdalio.sociallist.databinding.ViewPopularLabelsSectionBindingImpl;
import com.obdalio.sociallist.databinding.ViewPromotedListsSectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps four parallel tables in step: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch
 * cases in getDataBinder and the tag strings in InnerLayoutIdLookup. A layout added to one of them
 * and not the others either returns null or throws on a tag mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and never use 0, because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCREATELIST = 1;

  private static final int LAYOUT_ACTIVITYUPDATELIST = 2;

  private static final int LAYOUT_BOTTOMSHEETLISTDETAIL = 3;

  private static final int LAYOUT_BOTTOMSHEETSOCIALLISTOPTIN = 4;

  private static final int LAYOUT_FRAGMENTADDTOSOCIALLIST = 5;

  private static final int LAYOUT_FRAGMENTALLLABELS = 6;

  private static final int LAYOUT_FRAGMENTCHANGEQUANTITIES = 7;

  private static final int LAYOUT_FRAGMENTDISCOVERLISTS = 8;

  private static final int LAYOUT_FRAGMENTFAVORITES = 9;

  private static final int LAYOUT_FRAGMENTLISTSMAINTAB = 10;

  private static final int LAYOUT_FRAGMENTLISTSPERTYPE = 11;

  private static final int LAYOUT_FRAGMENTMYLISTSOVERVIEW = 12;

  private static final int LAYOUT_FRAGMENTSEARCHBYLABELRESULTCONTENT = 13;

  private static final int LAYOUT_FRAGMENTSEARCHBYLABELRESULTHEADER = 14;

  private static final int LAYOUT_LISTITEMALLLABELS = 15;

  private static final int LAYOUT_LISTITEMPOPULARLISTLABEL = 16;

  private static final int LAYOUT_LISTITEMSEARCHEMPTY = 17;

  private static final int LAYOUT_LISTITEMSEARCHWARNING = 18;

  private static final int LAYOUT_LISTITEMSOCIALLIST = 19;

  private static final int LAYOUT_VIEWLABELGROUP = 20;

  private static final int LAYOUT_VIEWLABELITEM = 21;

  private static final int LAYOUT_VIEWPOPULARCAROUSELSECTION = 22;

  private static final int LAYOUT_VIEWPOPULARLABELS = 23;

  private static final int LAYOUT_VIEWPOPULARLABELSSECTION = 24;

  private static final int LAYOUT_VIEWPROMOTEDLISTSSECTION = 25;

  /**
   * Its capacity of 25 equals the number of layouts registered below. It is filled once in the
   * static initializer and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Keys are the integer resource ids from R.layout and values are the local ids 1 to 25, so the
    // switch below can use compact constants in place of resource values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.activity_create_list, LAYOUT_ACTIVITYCREATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.activity_update_list, LAYOUT_ACTIVITYUPDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.bottom_sheet_list_detail, LAYOUT_BOTTOMSHEETLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.bottom_sheet_social_list_opt_in, LAYOUT_BOTTOMSHEETSOCIALLISTOPTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.fragment_add_to_sociallist, LAYOUT_FRAGMENTADDTOSOCIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.fragment_all_labels, LAYOUT_FRAGMENTALLLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.fragment_change_quantities, LAYOUT_FRAGMENTCHANGEQUANTITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.fragment_discover_lists, LAYOUT_FRAGMENTDISCOVERLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.fragment_lists_main_tab, LAYOUT_FRAGMENTLISTSMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.fragment_lists_per_type, LAYOUT_FRAGMENTLISTSPERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.fragment_my_lists_overview, LAYOUT_FRAGMENTMYLISTSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.fragment_search_by_label_result_content, LAYOUT_FRAGMENTSEARCHBYLABELRESULTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.fragment_search_by_label_result_header, LAYOUT_FRAGMENTSEARCHBYLABELRESULTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.listitem_all_labels, LAYOUT_LISTITEMALLLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.listitem_popular_list_label, LAYOUT_LISTITEMPOPULARLISTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.listitem_search_empty, LAYOUT_LISTITEMSEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.listitem_search_warning, LAYOUT_LISTITEMSEARCHWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.listitem_sociallist, LAYOUT_LISTITEMSOCIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.view_label_group, LAYOUT_VIEWLABELGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.view_label_item, LAYOUT_VIEWLABELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.view_popular_carousel_section, LAYOUT_VIEWPOPULARCAROUSELSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.view_popular_labels, LAYOUT_VIEWPOPULARLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.view_popular_labels_section, LAYOUT_VIEWPOPULARLABELSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.sociallist.R.layout.view_promoted_lists_section, LAYOUT_VIEWPROMOTEDLISTSSECTION);
  }

  /**
   * Returns a binding for a single root view, or null when the layout id is not one of this
   * module's 25 layouts, so that another mapper can handle it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here, because that is SparseIntArray's default, and not an
    // exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts pass this check. For example, a layout from another module looks up
    // as 0 and falls through to return null without the view being touched.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // may carry any tag, or none.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be checked, so this fails hard rather
      // than returning null, which callers could take as "not my layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with the suffix "_0", and
      // compares with String.equals on the constant, so a non-String tag simply fails to match.
      switch(localizedLayoutId) {
        // A correct tag builds the binding from the component and view. Any other tag throws
        // IllegalArgumentException that names the layout and echoes the tag it received.
        case  LAYOUT_ACTIVITYCREATELIST: {
          if("layout/activity_create_list_0".equals(tag)) {
            return new ActivityCreateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATELIST: {
          if("layout/activity_update_list_0".equals(tag)) {
            return new ActivityUpdateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLISTDETAIL: {
          if("layout/bottom_sheet_list_detail_0".equals(tag)) {
            return new BottomSheetListDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_list_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSOCIALLISTOPTIN: {
          if("layout/bottom_sheet_social_list_opt_in_0".equals(tag)) {
            return new BottomSheetSocialListOptInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_social_list_opt_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTOSOCIALLIST: {
          if("layout/fragment_add_to_sociallist_0".equals(tag)) {
            return new FragmentAddToSociallistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_to_sociallist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLLABELS: {
          if("layout/fragment_all_labels_0".equals(tag)) {
            return new FragmentAllLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEQUANTITIES: {
          if("layout/fragment_change_quantities_0".equals(tag)) {
            return new FragmentChangeQuantitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_quantities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERLISTS: {
          if("layout/fragment_discover_lists_0".equals(tag)) {
            return new FragmentDiscoverListsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_lists is invalid. Received: " + tag);
        }
        // Worked example: R.layout.fragment_favorites looks up as 9. A root tagged
        // "layout/fragment_favorites_0" then yields a FragmentFavoritesBindingImpl, while a root
        // tagged, say, "layout/fragment_favorites_1" throws here.
        case  LAYOUT_FRAGMENTFAVORITES: {
          if("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTSMAINTAB: {
          if("layout/fragment_lists_main_tab_0".equals(tag)) {
            return new FragmentListsMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lists_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTSPERTYPE: {
          if("layout/fragment_lists_per_type_0".equals(tag)) {
            return new FragmentListsPerTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lists_per_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLISTSOVERVIEW: {
          if("layout/fragment_my_lists_overview_0".equals(tag)) {
            return new FragmentMyListsOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_lists_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHBYLABELRESULTCONTENT: {
          if("layout/fragment_search_by_label_result_content_0".equals(tag)) {
            return new FragmentSearchByLabelResultContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_by_label_result_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHBYLABELRESULTHEADER: {
          if("layout/fragment_search_by_label_result_header_0".equals(tag)) {
            return new FragmentSearchByLabelResultHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_by_label_result_header is invalid. Received: " + tag);
        }
        // Cases 15 to 19 cover the list-row layouts. They follow the same rule, so a row whose tag
        // does not match aborts binding for that row with an IllegalArgumentException.
        case  LAYOUT_LISTITEMALLLABELS: {
          if("layout/listitem_all_labels_0".equals(tag)) {
            return new ListitemAllLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_all_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOPULARLISTLABEL: {
          if("layout/listitem_popular_list_label_0".equals(tag)) {
            return new ListitemPopularListLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_popular_list_label is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSEARCHEMPTY: {
          if("layout/listitem_search_empty_0".equals(tag)) {
            return new ListitemSearchEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_search_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSEARCHWARNING: {
          if("layout/listitem_search_warning_0".equals(tag)) {
            return new ListitemSearchWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_search_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSOCIALLIST: {
          if("layout/listitem_sociallist_0".equals(tag)) {
            return new ListitemSociallistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_sociallist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELGROUP: {
          if("layout/view_label_group_0".equals(tag)) {
            return new ViewLabelGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_label_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELITEM: {
          if("layout/view_label_item_0".equals(tag)) {
            return new ViewLabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_label_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOPULARCAROUSELSECTION: {
          if("layout/view_popular_carousel_section_0".equals(tag)) {
            return new ViewPopularCarouselSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_popular_carousel_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOPULARLABELS: {
          if("layout/view_popular_labels_0".equals(tag)) {
            return new ViewPopularLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_popular_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOPULARLABELSSECTION: {
          if("layout/view_popular_labels_section_0".equals(tag)) {
            return new ViewPopularLabelsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_popular_labels_section is invalid. Received: " + tag);
        }
        // The last local id, 25. Any new layout needs its own constant, lookup entry, case and tag
        // entry added beside this one.
        case  LAYOUT_VIEWPROMOTEDLISTSSECTION: {
          if("layout/view_promoted_lists_section_0".equals(tag)) {
            return new ViewPromotedListsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_promoted_lists_section is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not registered here, because every matching case either
    // returns or throws.
    return null;
  }

  /**
   * Handles layouts inflated as several root views. It checks the same inputs as the single-view
   * overload but never builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local lookup as the single-view overload, with 0 again meaning the
    // layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. The other elements of the array are not
      // examined.
      final Object tag = views[0].getTag();
      // As in the single-view case, a registered layout without a tag is a hard error and not a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all inputs,
    // registered layouts included.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/view_label_item_0" to its R.layout id. It
   * returns 0 when nothing matches, so 0 is never a valid result.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first because the map lookup below would return null for a null key anyway.
    // Returning 0 early keeps the same "unknown" result.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initializes that nested class, so its map is
    // built on the first call, not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only a non-null Integer. A tag from another module, or one with a different suffix,
    // maps to 0 and avoids a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, for example 24 into "viewModel". The first call
   * initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 25, so callers receive null for unknown
    // variable ids and not an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers that sit beside this one, so that layouts and variables from those modules
   * can be resolved where this mapper returns null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Its capacity of 25 matches the number of mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    // The library's base adapters mapper comes first, and the module mappers follow in
    // package-name order. A new dependency module needs its mapper added to this list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.ads.DataBinderMapperImpl());
    // Each entry is a fresh instance on every call. Nothing here caches the list, so repeated
    // calls build new objects.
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
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.lists.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.config.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.services.sponsored.DataBinderMapperImpl());
    result.add(new com.obdalio.services.store.DataBinderMapperImpl());
    result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.storage.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    // The final entry. Together with the others it gives 25 mappers, which the initial capacity
    // expects.
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the table is built only when convertBrIdToString first refers to it.
   * The Java class-initialization rules also make that one-time fill safe across threads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 26 entries, with keys 0 to 25 in order and one name for each binding variable id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 is the "_all" name and is not a real variable. The variables used by this module's
      // layouts run from 1 to 25 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "availability");
      sKeys.put(2, "centered");
      sKeys.put(3, "emptyListResourceId");
      sKeys.put(4, "filterGroup");
      sKeys.put(5, "filterItem");
      sKeys.put(6, "icon");
      sKeys.put(7, "isBarcodeVisible");
      sKeys.put(8, "isEmptyStateVisible");
      sKeys.put(9, "isListPublic");
      sKeys.put(10, "isLoading");
      sKeys.put(11, "isOwnList");
      sKeys.put(12, "isVisible");
      sKeys.put(13, "listLabel");
      sKeys.put(14, "onBarcodeClick");
      sKeys.put(15, "onClickListener");
      sKeys.put(16, "onSearchClick");
      sKeys.put(17, "shouldShowShareLink");
      sKeys.put(18, "showListQuantities");
      sKeys.put(19, "showReportList");
      sKeys.put(20, "showSearch");
      sKeys.put(21, "sortOption");
      sKeys.put(22, "tabName");
      sKeys.put(23, "title");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "withPadding");
    }
  }

  /**
   * Another lazily initialized holder, built on the first call to getLayoutId. It is the inverse
   * of the tag checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with an initial capacity of 25 holds the 25 entries. With the default load factor
     * of 0.75 it resizes once while it is filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key must match character for character the string that the matching getDataBinder
      // case compares against. Otherwise getLayoutId and getDataBinder would disagree about the
      // same view.
      sKeys.put("layout/activity_create_list_0", com.obdalio.sociallist.R.layout.activity_create_list);
      sKeys.put("layout/activity_update_list_0", com.obdalio.sociallist.R.layout.activity_update_list);
      sKeys.put("layout/bottom_sheet_list_detail_0", com.obdalio.sociallist.R.layout.bottom_sheet_list_detail);
      sKeys.put("layout/bottom_sheet_social_list_opt_in_0", com.obdalio.sociallist.R.layout.bottom_sheet_social_list_opt_in);
      sKeys.put("layout/fragment_add_to_sociallist_0", com.obdalio.sociallist.R.layout.fragment_add_to_sociallist);
      sKeys.put("layout/fragment_all_labels_0", com.obdalio.sociallist.R.layout.fragment_all_labels);
      sKeys.put("layout/fragment_change_quantities_0", com.obdalio.sociallist.R.layout.fragment_change_quantities);
      sKeys.put("layout/fragment_discover_lists_0", com.obdalio.sociallist.R.layout.fragment_discover_lists);
      sKeys.put("layout/fragment_favorites_0", com.obdalio.sociallist.R.layout.fragment_favorites);
      sKeys.put("layout/fragment_lists_main_tab_0", com.obdalio.sociallist.R.layout.fragment_lists_main_tab);
      sKeys.put("layout/fragment_lists_per_type_0", com.obdalio.sociallist.R.layout.fragment_lists_per_type);
      sKeys.put("layout/fragment_my_lists_overview_0", com.obdalio.sociallist.R.layout.fragment_my_lists_overview);
      sKeys.put("layout/fragment_search_by_label_result_content_0", com.obdalio.sociallist.R.layout.fragment_search_by_label_result_content);
      sKeys.put("layout/fragment_search_by_label_result_header_0", com.obdalio.sociallist.R.layout.fragment_search_by_label_result_header);
      sKeys.put("layout/listitem_all_labels_0", com.obdalio.sociallist.R.layout.listitem_all_labels);
      sKeys.put("layout/listitem_popular_list_label_0", com.obdalio.sociallist.R.layout.listitem_popular_list_label);
      sKeys.put("layout/listitem_search_empty_0", com.obdalio.sociallist.R.layout.listitem_search_empty);
      sKeys.put("layout/listitem_search_warning_0", com.obdalio.sociallist.R.layout.listitem_search_warning);
      sKeys.put("layout/listitem_sociallist_0", com.obdalio.sociallist.R.layout.listitem_sociallist);
      sKeys.put("layout/view_label_group_0", com.obdalio.sociallist.R.layout.view_label_group);
      sKeys.put("layout/view_label_item_0", com.obdalio.sociallist.R.layout.view_label_item);
      sKeys.put("layout/view_popular_carousel_section_0", com.obdalio.sociallist.R.layout.view_popular_carousel_section);
      sKeys.put("layout/view_popular_labels_0", com.obdalio.sociallist.R.layout.view_popular_labels);
      sKeys.put("layout/view_popular_labels_section_0", com.obdalio.sociallist.R.layout.view_popular_labels_section);
      // The last of the 25 tag entries. This table, INTERNAL_LAYOUT_ID_LOOKUP and the switch must
      // list the same set of layouts.
      sKeys.put("layout/view_promoted_lists_section_0", com.obdalio.sociallist.R.layout.view_promoted_lists_section);
    }
  }
}
