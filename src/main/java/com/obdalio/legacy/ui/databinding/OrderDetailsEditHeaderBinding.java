/*
 * Binds the order_details_edit_header layout, a LinearLayout root, to nine typed fields. One
 * field, orderDetailEditBannerContainer, is the root itself, and the other eight are found beneath
 * it. inflate builds the tree and hands it to bind. bind performs the lookups in order and throws
 * a NullPointerException naming the first missing ID. Because every field is final and non-null
 * after construction, callers can use the fields without null checks.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

/**
 * Implements ViewBinding; getRoot returns the root with its concrete LinearLayout type.
 */
public final class OrderDetailsEditHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cutoffTimeContainer;

  @NonNull
  public final TypefaceTextView cutoffTimeTitle;

  @NonNull
  public final TypefaceTextView cutofftimeDate;

  @NonNull
  public final ImageView iconCutoffTime;

  /**
   * Refers to the same LinearLayout as rootView, assigned by cast in bind rather than found by
   * lookup.
   */
  @NonNull
  public final LinearLayout orderDetailEditBannerContainer;

  @NonNull
  public final TypefaceButton orderDetailsHeaderCutoffTimeButton;

  @NonNull
  public final TypefaceButton orderDetailsHeaderEditButton;

  @NonNull
  public final TypefaceTextView orderDetailsHeaderText;

  @NonNull
  public final TypefaceTextView orderDetailsHeaderTitle;

  /**
   * Private, so that the checks in bind cannot be bypassed; each parameter maps one-to-one onto
   * the field of the same name.
   */
  private OrderDetailsEditHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cutoffTimeContainer, @NonNull TypefaceTextView cutoffTimeTitle,
      @NonNull TypefaceTextView cutofftimeDate, @NonNull ImageView iconCutoffTime,
      @NonNull LinearLayout orderDetailEditBannerContainer,
      @NonNull TypefaceButton orderDetailsHeaderCutoffTimeButton,
      @NonNull TypefaceButton orderDetailsHeaderEditButton,
      @NonNull TypefaceTextView orderDetailsHeaderText,
      @NonNull TypefaceTextView orderDetailsHeaderTitle) {
    this.rootView = rootView;
    this.cutoffTimeContainer = cutoffTimeContainer;
    this.cutoffTimeTitle = cutoffTimeTitle;
    this.cutofftimeDate = cutofftimeDate;
    this.iconCutoffTime = iconCutoffTime;
    this.orderDetailEditBannerContainer = orderDetailEditBannerContainer;
    this.orderDetailsHeaderCutoffTimeButton = orderDetailsHeaderCutoffTimeButton;
    this.orderDetailsHeaderEditButton = orderDetailsHeaderEditButton;
    this.orderDetailsHeaderText = orderDetailsHeaderText;
    this.orderDetailsHeaderTitle = orderDetailsHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root and not the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.order_details_edit_header, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsEditHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block with id still set. Example: a layout
    // lacking icon_cutoff_time stops at that lookup, so the four header buttons and texts after it
    // are never searched, and the message names icon_cutoff_time.
    missingId: {
      id = R.id.cutoff_time_container;
      LinearLayout cutoffTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cutoffTimeContainer == null) {
        break missingId;
      }

      // The ID must match the layout's XML ID exactly, including its mixed case; a differently
      // written ID in the layout makes this lookup return null.
      id = R.id.cutoff_timeTitle;
      TypefaceTextView cutoffTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cutoffTimeTitle == null) {
        break missingId;
      }

      id = R.id.cutofftime_date;
      TypefaceTextView cutofftimeDate = ViewBindings.findChildViewById(rootView, id);
      if (cutofftimeDate == null) {
        break missingId;
      }

      id = R.id.icon_cutoff_time;
      ImageView iconCutoffTime = ViewBindings.findChildViewById(rootView, id);
      if (iconCutoffTime == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so this field is set from the root
      // directly. This happens before the button lookups, and a non-LinearLayout root fails here
      // with ClassCastException.
      LinearLayout orderDetailEditBannerContainer = (LinearLayout) rootView;

      id = R.id.order_details_header_cutoff_time_button;
      // The result is cast to TypefaceButton on assignment, so a view of another class with this
      // ID throws ClassCastException instead of counting as missing.
      TypefaceButton orderDetailsHeaderCutoffTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderCutoffTimeButton == null) {
        break missingId;
      }

      id = R.id.order_details_header_edit_button;
      TypefaceButton orderDetailsHeaderEditButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderEditButton == null) {
        break missingId;
      }

      id = R.id.order_details_header_text;
      TypefaceTextView orderDetailsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderText == null) {
        break missingId;
      }

      id = R.id.order_details_header_title;
      TypefaceTextView orderDetailsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and orderDetailEditBannerContainer end up
      // as the same object.
      return new OrderDetailsEditHeaderBinding((LinearLayout) rootView, cutoffTimeContainer,
          cutoffTimeTitle, cutofftimeDate, iconCutoffTime, orderDetailEditBannerContainer,
          orderDetailsHeaderCutoffTimeButton, orderDetailsHeaderEditButton, orderDetailsHeaderText,
          orderDetailsHeaderTitle);
    }
    // id holds the first ID whose lookup returned null, and it is turned into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
