/*
 * Binds a small layout whose root LinearLayout doubles as its container field, alongside one
 * button and two text views found by ID. The inflate overloads inflate the layout and pass its
 * root to bind. bind fills the fields in order and throws with the resource name of the first
 * required view it cannot find.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class MyProfileB2cB2bConversionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton myProfileB2cB2bConversionHeaderButton;

  @NonNull
  public final LinearLayout myProfileB2cB2bConversionHeaderContainer;

  @NonNull
  public final TypefaceTextView orderDetailsHeaderText;

  @NonNull
  public final TypefaceTextView orderDetailsHeaderTitle;

  private MyProfileB2cB2bConversionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton myProfileB2cB2bConversionHeaderButton,
      @NonNull LinearLayout myProfileB2cB2bConversionHeaderContainer,
      @NonNull TypefaceTextView orderDetailsHeaderText,
      @NonNull TypefaceTextView orderDetailsHeaderTitle) {
    this.rootView = rootView;
    this.myProfileB2cB2bConversionHeaderButton = myProfileB2cB2bConversionHeaderButton;
    this.myProfileB2cB2bConversionHeaderContainer = myProfileB2cB2bConversionHeaderContainer;
    this.orderDetailsHeaderText = orderDetailsHeaderText;
    this.orderDetailsHeaderTitle = orderDetailsHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileB2cB2bConversionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileB2cB2bConversionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the value handed to bind is the layout's root,
    // not the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.my_profile_b2c_b2b_conversion_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileB2cB2bConversionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is assigned before any break can happen, so the error path always has a real ID to
      // report.
      id = R.id.my_profile_b2c_b2b_conversion_header_button;
      TypefaceButton myProfileB2cB2bConversionHeaderButton =
          ViewBindings.findChildViewById(rootView, id);
      if (myProfileB2cB2bConversionHeaderButton == null) {
        break missingId;
      }

      // The container is the root itself, not a descendant, so it comes from a cast and not a
      // lookup. It and rootView end up as the same object, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout myProfileB2cB2bConversionHeaderContainer = (LinearLayout) rootView;

      id = R.id.order_details_header_text;
      TypefaceTextView orderDetailsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderText == null) {
        break missingId;
      }

      // Lookups run top to bottom. If both text views were missing, only order_details_header_text
      // would be reported, because the first break ends the block.
      id = R.id.order_details_header_title;
      TypefaceTextView orderDetailsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderTitle == null) {
        break missingId;
      }

      return new MyProfileB2cB2bConversionHeaderBinding((LinearLayout) rootView,
          myProfileB2cB2bConversionHeaderButton, myProfileB2cB2bConversionHeaderContainer,
          orderDetailsHeaderText, orderDetailsHeaderTitle);
    }
    // Turns the last assigned ID into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
