/*
 * Binds the new_product_fragment layout by finding each child view by id once and keeping it in a
 * public final field, so callers reach views without repeated lookups. inflate builds the view
 * tree and hands its root to bind. bind checks the ids in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id that is not found. The root is a
 * content-state view and is also exposed as newProductContentState, so both fields hold the same
 * object. The scrolling-up cell is kept as its own nested binding rather than as a raw view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.DockableHeaderScrollView;
import com.eldevex.jumboclient.application.ui.views.ProductDetailBadgeView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.eldevex.jumboclient.modules.ui.view.navigation.CarouselViewPager;
import com.obdalio.legacy.ui.R;

public final class NewProductFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and the same object as newProductContentState.
   */
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final FrameLayout detailsHeaderContainer;

  /**
   * Typed as a plain View, so callers have only View methods here unless they cast.
   */
  @NonNull
  public final View detailsHeaderContainerAbove;

  @NonNull
  public final View detailsHeaderContainerBelow;

  @NonNull
  public final DockableHeaderScrollView dockableScrollView;

  @NonNull
  public final ImageView imgCheckmark;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final JumboContentStateView newProductContentState;

  @NonNull
  public final CarouselViewPager newProductViewpager;

  @NonNull
  public final ProductDetailBadgeView pdbvBadgeImage;

  @NonNull
  public final FrameLayout productDetailFragmentContainer;

  @NonNull
  public final LinearLayout productDetailsFreshGuaranteeContainer;

  @NonNull
  public final TypefaceTextView productDetailsFreshGuaranteeTxt;

  @NonNull
  public final FrameLayout productMoreInfoFragmentContainer;

  @NonNull
  public final FrameLayout productSetListFragmentContainer;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Nested binding created from the view with id scrolling_up_product_cell; that cell's own
   * children are reached through this object.
   */
  @NonNull
  public final ProductDetailsDockingCellBinding scrollingUpProductCell;

  @NonNull
  public final RelativeLayout viewPagerContainer;

  @NonNull
  public final AppCompatImageButton zoomProductImagebutton;

  /**
   * Private, so instances come only from bind, after it has checked each looked-up view for null.
   */
  private NewProductFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull FrameLayout detailsHeaderContainer, @NonNull View detailsHeaderContainerAbove,
      @NonNull View detailsHeaderContainerBelow, @NonNull DockableHeaderScrollView dockableScrollView,
      @NonNull ImageView imgCheckmark, @NonNull ImageView imgPlaceholder,
      @NonNull JumboContentStateView newProductContentState,
      @NonNull CarouselViewPager newProductViewpager, @NonNull ProductDetailBadgeView pdbvBadgeImage,
      @NonNull FrameLayout productDetailFragmentContainer,
      @NonNull LinearLayout productDetailsFreshGuaranteeContainer,
      @NonNull TypefaceTextView productDetailsFreshGuaranteeTxt,
      @NonNull FrameLayout productMoreInfoFragmentContainer,
      @NonNull FrameLayout productSetListFragmentContainer, @NonNull RadioGroup radioGroup,
      @NonNull ProductDetailsDockingCellBinding scrollingUpProductCell,
      @NonNull RelativeLayout viewPagerContainer, @NonNull AppCompatImageButton zoomProductImagebutton) {
    this.rootView = rootView;
    this.detailsHeaderContainer = detailsHeaderContainer;
    this.detailsHeaderContainerAbove = detailsHeaderContainerAbove;
    this.detailsHeaderContainerBelow = detailsHeaderContainerBelow;
    this.dockableScrollView = dockableScrollView;
    this.imgCheckmark = imgCheckmark;
    this.imgPlaceholder = imgPlaceholder;
    this.newProductContentState = newProductContentState;
    this.newProductViewpager = newProductViewpager;
    this.pdbvBadgeImage = pdbvBadgeImage;
    this.productDetailFragmentContainer = productDetailFragmentContainer;
    this.productDetailsFreshGuaranteeContainer = productDetailsFreshGuaranteeContainer;
    this.productDetailsFreshGuaranteeTxt = productDetailsFreshGuaranteeTxt;
    this.productMoreInfoFragmentContainer = productMoreInfoFragmentContainer;
    this.productSetListFragmentContainer = productSetListFragmentContainer;
    this.radioGroup = radioGroup;
    this.scrollingUpProductCell = scrollingUpProductCell;
    this.viewPagerContainer = viewPagerContainer;
    this.zoomProductImagebutton = zoomProductImagebutton;
  }

  /**
   * Returns the content-state root type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and the inflater has no parent from which to
    // build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind expects;
    // attaching, when asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.new_product_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, so any view tree with a
   * content-state root that contains every required id can be bound.
   */
  @NonNull
  public static NewProductFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup, so when a lookup returns null the variable already
      // holds the id to report.
      id = R.id.details_header_container;
      FrameLayout detailsHeaderContainer = rootView.findViewById(id);
      if (detailsHeaderContainer == null) {
        break missingId;
      }

      id = R.id.details_header_container_above;
      View detailsHeaderContainerAbove = rootView.findViewById(id);
      if (detailsHeaderContainerAbove == null) {
        break missingId;
      }

      id = R.id.details_header_container_below;
      View detailsHeaderContainerBelow = rootView.findViewById(id);
      if (detailsHeaderContainerBelow == null) {
        break missingId;
      }

      id = R.id.dockable_scroll_view;
      DockableHeaderScrollView dockableScrollView = rootView.findViewById(id);
      if (dockableScrollView == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both img_checkmark and radioGroup were missing, the
      // message would name only img_checkmark.
      id = R.id.img_checkmark;
      ImageView imgCheckmark = rootView.findViewById(id);
      if (imgCheckmark == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      ImageView imgPlaceholder = rootView.findViewById(id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      // This is not looked up: the root itself is cast, so a root of another type throws
      // ClassCastException here before any later id is checked.
      JumboContentStateView newProductContentState = (JumboContentStateView) rootView;

      id = R.id.new_product_viewpager;
      CarouselViewPager newProductViewpager = rootView.findViewById(id);
      if (newProductViewpager == null) {
        break missingId;
      }

      id = R.id.pdbv_badgeImage;
      ProductDetailBadgeView pdbvBadgeImage = rootView.findViewById(id);
      if (pdbvBadgeImage == null) {
        break missingId;
      }

      id = R.id.product_detail_fragment_container;
      FrameLayout productDetailFragmentContainer = rootView.findViewById(id);
      if (productDetailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.product_details_fresh_guarantee_container;
      LinearLayout productDetailsFreshGuaranteeContainer = rootView.findViewById(id);
      if (productDetailsFreshGuaranteeContainer == null) {
        break missingId;
      }

      id = R.id.product_details_fresh_guarantee_txt;
      TypefaceTextView productDetailsFreshGuaranteeTxt = rootView.findViewById(id);
      if (productDetailsFreshGuaranteeTxt == null) {
        break missingId;
      }

      id = R.id.product_more_info_fragment_container;
      FrameLayout productMoreInfoFragmentContainer = rootView.findViewById(id);
      if (productMoreInfoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.product_set_list_fragment_container;
      FrameLayout productSetListFragmentContainer = rootView.findViewById(id);
      if (productSetListFragmentContainer == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scrolling_up_product_cell;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View scrollingUpProductCell = rootView.findViewById(id);
      if (scrollingUpProductCell == null) {
        break missingId;
      }
      // The nested bind runs before view_pager_container and zoom_product_imagebutton are checked,
      // so any exception it throws comes first even if those later ids are also missing.
      ProductDetailsDockingCellBinding binding_scrollingUpProductCell = ProductDetailsDockingCellBinding.bind(scrollingUpProductCell);

      id = R.id.view_pager_container;
      RelativeLayout viewPagerContainer = rootView.findViewById(id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.zoom_product_imagebutton;
      AppCompatImageButton zoomProductImagebutton = rootView.findViewById(id);
      if (zoomProductImagebutton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, and
      // it is the same object passed as newProductContentState.
      return new NewProductFragmentBinding((JumboContentStateView) rootView, detailsHeaderContainer,
          detailsHeaderContainerAbove, detailsHeaderContainerBelow, dockableScrollView,
          imgCheckmark, imgPlaceholder, newProductContentState, newProductViewpager, pdbvBadgeImage,
          productDetailFragmentContainer, productDetailsFreshGuaranteeContainer,
          productDetailsFreshGuaranteeTxt, productMoreInfoFragmentContainer,
          productSetListFragmentContainer, radioGroup, binding_scrollingUpProductCell,
          viewPagerContainer, zoomProductImagebutton);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the text "Missing required view with ID: " followed by that resource name, for
    // example one ending in id/radioGroup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
