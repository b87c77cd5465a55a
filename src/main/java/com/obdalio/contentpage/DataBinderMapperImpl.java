/*
 * Turns Android layout resource ids into data binding objects for this module's layouts, and also
 * answers the reverse lookups the data binding library makes. A layout id passed to getDataBinder
 * is first converted by INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. The switch then
 * checks the root view's tag against the expected tag string before building the binding.
 * getLayoutId goes the other way, from a tag string to a resource id, and convertBrIdToString
 * turns a binding variable id into its name. All tables are static, filled in static initializers
 * and only read afterwards.
 */
package com.obdalio.contentpage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.databinding.FragmentContentPageBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpCommunicationLinksWrapperBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpContentContainerBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpFaqitemBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpFaqwrapperBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpFavoriteRecipesCarouselWrapperBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpHerobannerBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpImageBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpLinkPrimaryBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpLinkSecondaryBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpLinkTertiaryBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpLinkWrapperBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpListitemBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpListwrapperBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpLoginContentContainerBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpOnboardingLinkTitleBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpOnboardingLinksWrapperBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpRecipeCarouselCardBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpRecipeCarouselWrapperBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpRecipecardBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpRecipewrapperBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpRowlinkBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpTextBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpTextLongPressableBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpTitleBindingImpl;
import com.obdalio.contentpage.databinding.ViewCpProductwrapperBinding;
import com.obdalio.contentpage.databinding.ViewCpUnknownBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here needs four matching pieces: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case with its exact tag string, and an
 * InnerLayoutIdLookup entry keyed by that same tag. If one is missing, that layout either returns
 * null or is reported with layout id 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 and are unique, because getDataBinder treats 0 as "not one
   * of ours". They are switch labels only and are unrelated to the numeric values of the R.layout
   * ids.
   */
  private static final int LAYOUT_FRAGMENTCONTENTPAGE = 1;

  private static final int LAYOUT_VIEWCPCOMMUNICATIONLINKSWRAPPER = 2;

  private static final int LAYOUT_VIEWCPCONTENTCONTAINER = 3;

  private static final int LAYOUT_VIEWCPFAQITEM = 4;

  private static final int LAYOUT_VIEWCPFAQWRAPPER = 5;

  private static final int LAYOUT_VIEWCPFAVORITERECIPESCAROUSELWRAPPER = 6;

  private static final int LAYOUT_VIEWCPHEROBANNER = 7;

  private static final int LAYOUT_VIEWCPIMAGE = 8;

  private static final int LAYOUT_VIEWCPLINKPRIMARY = 9;

  private static final int LAYOUT_VIEWCPLINKSECONDARY = 10;

  private static final int LAYOUT_VIEWCPLINKTERTIARY = 11;

  private static final int LAYOUT_VIEWCPLINKWRAPPER = 12;

  private static final int LAYOUT_VIEWCPLISTITEM = 13;

  private static final int LAYOUT_VIEWCPLISTWRAPPER = 14;

  private static final int LAYOUT_VIEWCPLOGINCONTENTCONTAINER = 15;

  private static final int LAYOUT_VIEWCPONBOARDINGLINKTITLE = 16;

  private static final int LAYOUT_VIEWCPONBOARDINGLINKSWRAPPER = 17;

  private static final int LAYOUT_VIEWCPRECIPECAROUSELCARD = 18;

  private static final int LAYOUT_VIEWCPRECIPECAROUSELWRAPPER = 19;

  private static final int LAYOUT_VIEWCPRECIPECARD = 20;

  private static final int LAYOUT_VIEWCPRECIPEWRAPPER = 21;

  private static final int LAYOUT_VIEWCPROWLINK = 22;

  private static final int LAYOUT_VIEWCPTEXT = 23;

  private static final int LAYOUT_VIEWCPTEXTLONGPRESSABLE = 24;

  private static final int LAYOUT_VIEWCPTITLE = 25;

  private static final int LAYOUT_VIEWCPUNKNOWN = 26;

  /**
   * The product wrapper constant comes after the unknown one, so the numbering does not follow
   * alphabetical order. The values only need to be distinct and positive.
   */
  private static final int LAYOUT_VIEWCPPRODUCTWRAPPER = 27;

  /**
   * Maps R.layout resource ids to the LAYOUT_ constants above. SparseIntArray.get returns 0 for a
   * key it does not hold, which is how foreign layouts are recognised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs one resource id with one local constant. A layout left out here never reaches
    // its switch case, even if that case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_page, LAYOUT_FRAGMENTCONTENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_communication_links_wrapper, LAYOUT_VIEWCPCOMMUNICATIONLINKSWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_content_container, LAYOUT_VIEWCPCONTENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_faqitem, LAYOUT_VIEWCPFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_faqwrapper, LAYOUT_VIEWCPFAQWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_favorite_recipes_carousel_wrapper, LAYOUT_VIEWCPFAVORITERECIPESCAROUSELWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_herobanner, LAYOUT_VIEWCPHEROBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_image, LAYOUT_VIEWCPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_link_primary, LAYOUT_VIEWCPLINKPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_link_secondary, LAYOUT_VIEWCPLINKSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_link_tertiary, LAYOUT_VIEWCPLINKTERTIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_link_wrapper, LAYOUT_VIEWCPLINKWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_listitem, LAYOUT_VIEWCPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_listwrapper, LAYOUT_VIEWCPLISTWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_login_content_container, LAYOUT_VIEWCPLOGINCONTENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_onboarding_link_title, LAYOUT_VIEWCPONBOARDINGLINKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_onboarding_links_wrapper, LAYOUT_VIEWCPONBOARDINGLINKSWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_recipe_carousel_card, LAYOUT_VIEWCPRECIPECAROUSELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_recipe_carousel_wrapper, LAYOUT_VIEWCPRECIPECAROUSELWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_recipecard, LAYOUT_VIEWCPRECIPECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_recipewrapper, LAYOUT_VIEWCPRECIPEWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_rowlink, LAYOUT_VIEWCPROWLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_text, LAYOUT_VIEWCPTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_text_long_pressable, LAYOUT_VIEWCPTEXTLONGPRESSABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_title, LAYOUT_VIEWCPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_unknown, LAYOUT_VIEWCPUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cp_productwrapper, LAYOUT_VIEWCPPRODUCTWRAPPER);
  }

  /**
   * Builds the binding for a single root view. It works in three steps: translate layoutId to a
   * local constant, require a non-null tag, then match the tag exactly for that layout. For
   * example, R.layout.view_cp_text translates to 23, and if the view's tag is
   * "layout/view_cp_text_0" the result is a new ViewCpTextBindingImpl. A layout id from another
   * module translates to 0 and yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key returns 0 rather than throwing, so unknown ids fall through to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the layout is known to belong here. A view with a null tag for a
    // foreign layout therefore returns null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error, because the case
      // below cannot be chosen without the tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so none falls through to the next case.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCONTENTPAGE: {
          // The string is the receiver of equals, so a non-String tag such as an Integer simply
          // fails the match and does not throw here.
          if ("layout/fragment_content_page_0".equals(tag)) {
            return new FragmentContentPageBindingImpl(component, view);
          }
          // A view inflated from a known layout but carrying some other tag is rejected. The
          // message shows the received tag to help trace which inflation produced it.
          throw new IllegalArgumentException("The tag for fragment_content_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPCOMMUNICATIONLINKSWRAPPER: {
          if ("layout/view_cp_communication_links_wrapper_0".equals(tag)) {
            return new ViewCpCommunicationLinksWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_communication_links_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPCONTENTCONTAINER: {
          if ("layout/view_cp_content_container_0".equals(tag)) {
            return new ViewCpContentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_content_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPFAQITEM: {
          if ("layout/view_cp_faqitem_0".equals(tag)) {
            return new ViewCpFaqitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_faqitem is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPFAQWRAPPER: {
          if ("layout/view_cp_faqwrapper_0".equals(tag)) {
            return new ViewCpFaqwrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_faqwrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPFAVORITERECIPESCAROUSELWRAPPER: {
          if ("layout/view_cp_favorite_recipes_carousel_wrapper_0".equals(tag)) {
            return new ViewCpFavoriteRecipesCarouselWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_favorite_recipes_carousel_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPHEROBANNER: {
          if ("layout/view_cp_herobanner_0".equals(tag)) {
            return new ViewCpHerobannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_herobanner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPIMAGE: {
          if ("layout/view_cp_image_0".equals(tag)) {
            return new ViewCpImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPLINKPRIMARY: {
          if ("layout/view_cp_link_primary_0".equals(tag)) {
            return new ViewCpLinkPrimaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_link_primary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPLINKSECONDARY: {
          if ("layout/view_cp_link_secondary_0".equals(tag)) {
            return new ViewCpLinkSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_link_secondary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPLINKTERTIARY: {
          if ("layout/view_cp_link_tertiary_0".equals(tag)) {
            return new ViewCpLinkTertiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_link_tertiary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPLINKWRAPPER: {
          if ("layout/view_cp_link_wrapper_0".equals(tag)) {
            return new ViewCpLinkWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_link_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPLISTITEM: {
          if ("layout/view_cp_listitem_0".equals(tag)) {
            return new ViewCpListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPLISTWRAPPER: {
          if ("layout/view_cp_listwrapper_0".equals(tag)) {
            return new ViewCpListwrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_listwrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPLOGINCONTENTCONTAINER: {
          if ("layout/view_cp_login_content_container_0".equals(tag)) {
            return new ViewCpLoginContentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_login_content_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPONBOARDINGLINKTITLE: {
          if ("layout/view_cp_onboarding_link_title_0".equals(tag)) {
            return new ViewCpOnboardingLinkTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_onboarding_link_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPONBOARDINGLINKSWRAPPER: {
          if ("layout/view_cp_onboarding_links_wrapper_0".equals(tag)) {
            return new ViewCpOnboardingLinksWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_onboarding_links_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPRECIPECAROUSELCARD: {
          if ("layout/view_cp_recipe_carousel_card_0".equals(tag)) {
            return new ViewCpRecipeCarouselCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_recipe_carousel_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPRECIPECAROUSELWRAPPER: {
          if ("layout/view_cp_recipe_carousel_wrapper_0".equals(tag)) {
            return new ViewCpRecipeCarouselWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_recipe_carousel_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPRECIPECARD: {
          if ("layout/view_cp_recipecard_0".equals(tag)) {
            return new ViewCpRecipecardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_recipecard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPRECIPEWRAPPER: {
          if ("layout/view_cp_recipewrapper_0".equals(tag)) {
            return new ViewCpRecipewrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_recipewrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPROWLINK: {
          if ("layout/view_cp_rowlink_0".equals(tag)) {
            return new ViewCpRowlinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_rowlink is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPTEXT: {
          if ("layout/view_cp_text_0".equals(tag)) {
            return new ViewCpTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPTEXTLONGPRESSABLE: {
          if ("layout/view_cp_text_long_pressable_0".equals(tag)) {
            return new ViewCpTextLongPressableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_text_long_pressable is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPTITLE: {
          if ("layout/view_cp_title_0".equals(tag)) {
            return new ViewCpTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCPUNKNOWN: {
          if ("layout/view_cp_unknown_0".equals(tag)) {
            return new ViewCpUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_unknown is invalid. Received: " + tag);
        }
        // Unlike the other cases, this one builds ViewCpProductwrapperBinding directly rather than
        // a class ending in Impl.
        case  LAYOUT_VIEWCPPRODUCTWRAPPER: {
          if ("layout/view_cp_productwrapper_0".equals(tag)) {
            return new ViewCpProductwrapperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cp_productwrapper is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts with several root views. It uses the tag of the first view in the array to
   * validate, in the same way as the single-view version.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read, which avoids an index or
    // null error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local translation as the single-view method, so foreign layouts
    // again give 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other entries of the array are not examined
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so any known layout that passes the tag check still leads to the
      // null below. A known layout whose first view has a null tag throws before that point.
      switch(localizedLayoutId) {
      }
    }
    // Returned for empty input, foreign layouts, and every known layout, as the switch above
    // shows.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: given a root tag string, returns the R.layout id.
   * For example, "layout/view_cp_title_0" gives R.layout.view_cp_title.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag. HashMap would accept a null key, but this method reports it as
    // unmatched instead.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here triggers its class initialization on first use, so the
    // map is filled before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unmatched tag yields 0, the same value used for null. This keeps the Integer from being
    // unboxed while null, which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. For example, 17 gives "viewModel" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, for example 19 or -1, and that null
    // is returned to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one new mapper instance per module whose bindings this module depends on, including
   * the library's base adapters mapper. Each call builds a fresh list and fresh mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the number of add calls below, so the list does not grow while
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.service.contentpage.DataBinderMapperImpl());
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.recipe.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the variable-name table. Under Java class initialization rules, its static
   * block runs only when sKeys is first accessed from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Covers ids 0 through 18 with no gaps, which is 19 entries and matches the given capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is paired with "_all", while named variables run from 1 upward in alphabetical order
      // of their names.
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
   * Nested holder for the tag-to-layout map. It is initialized on first access from getLayoutId,
   * separately from INTERNAL_LAYOUT_ID_LOOKUP, which loads with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder. Values are fully qualified R.layout
     * ids of this module, so the R class of another module cannot be picked up by accident.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key here must equal, character for character, the string in the matching switch case
      // above. Otherwise a view that getDataBinder accepts would have no layout id in getLayoutId,
      // or the reverse.
      sKeys.put("layout/fragment_content_page_0", com.obdalio.contentpage.R.layout.fragment_content_page);
      sKeys.put("layout/view_cp_communication_links_wrapper_0", com.obdalio.contentpage.R.layout.view_cp_communication_links_wrapper);
      sKeys.put("layout/view_cp_content_container_0", com.obdalio.contentpage.R.layout.view_cp_content_container);
      sKeys.put("layout/view_cp_faqitem_0", com.obdalio.contentpage.R.layout.view_cp_faqitem);
      sKeys.put("layout/view_cp_faqwrapper_0", com.obdalio.contentpage.R.layout.view_cp_faqwrapper);
      sKeys.put("layout/view_cp_favorite_recipes_carousel_wrapper_0", com.obdalio.contentpage.R.layout.view_cp_favorite_recipes_carousel_wrapper);
      sKeys.put("layout/view_cp_herobanner_0", com.obdalio.contentpage.R.layout.view_cp_herobanner);
      sKeys.put("layout/view_cp_image_0", com.obdalio.contentpage.R.layout.view_cp_image);
      sKeys.put("layout/view_cp_link_primary_0", com.obdalio.contentpage.R.layout.view_cp_link_primary);
      sKeys.put("layout/view_cp_link_secondary_0", com.obdalio.contentpage.R.layout.view_cp_link_secondary);
      sKeys.put("layout/view_cp_link_tertiary_0", com.obdalio.contentpage.R.layout.view_cp_link_tertiary);
      sKeys.put("layout/view_cp_link_wrapper_0", com.obdalio.contentpage.R.layout.view_cp_link_wrapper);
      sKeys.put("layout/view_cp_listitem_0", com.obdalio.contentpage.R.layout.view_cp_listitem);
      sKeys.put("layout/view_cp_listwrapper_0", com.obdalio.contentpage.R.layout.view_cp_listwrapper);
      sKeys.put("layout/view_cp_login_content_container_0", com.obdalio.contentpage.R.layout.view_cp_login_content_container);
      sKeys.put("layout/view_cp_onboarding_link_title_0", com.obdalio.contentpage.R.layout.view_cp_onboarding_link_title);
      sKeys.put("layout/view_cp_onboarding_links_wrapper_0", com.obdalio.contentpage.R.layout.view_cp_onboarding_links_wrapper);
      sKeys.put("layout/view_cp_recipe_carousel_card_0", com.obdalio.contentpage.R.layout.view_cp_recipe_carousel_card);
      sKeys.put("layout/view_cp_recipe_carousel_wrapper_0", com.obdalio.contentpage.R.layout.view_cp_recipe_carousel_wrapper);
      sKeys.put("layout/view_cp_recipecard_0", com.obdalio.contentpage.R.layout.view_cp_recipecard);
      sKeys.put("layout/view_cp_recipewrapper_0", com.obdalio.contentpage.R.layout.view_cp_recipewrapper);
      sKeys.put("layout/view_cp_rowlink_0", com.obdalio.contentpage.R.layout.view_cp_rowlink);
      sKeys.put("layout/view_cp_text_0", com.obdalio.contentpage.R.layout.view_cp_text);
      sKeys.put("layout/view_cp_text_long_pressable_0", com.obdalio.contentpage.R.layout.view_cp_text_long_pressable);
      sKeys.put("layout/view_cp_title_0", com.obdalio.contentpage.R.layout.view_cp_title);
      sKeys.put("layout/view_cp_unknown_0", com.obdalio.contentpage.R.layout.view_cp_unknown);
      sKeys.put("layout/view_cp_productwrapper_0", com.obdalio.contentpage.R.layout.view_cp_productwrapper);
    }
  }
}
