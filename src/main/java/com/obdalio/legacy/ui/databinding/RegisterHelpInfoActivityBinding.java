/*
 * Holds typed references to the views of the register_help_info_activity layout: a FrameLayout
 * root with a RelativeLayout background, a FrameLayout fragment container and a ScrollView.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id and fails with
 * a NullPointerException naming the first id it cannot find.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

/**
 * A view binding class for the layout register_help_info_activity.xml.
 * Each public field in instances of this class is an individual view from the XML.
 */
public final class RegisterHelpInfoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final FrameLayout baseDetailFragmentContainer;

  @NonNull
  public final ScrollView contentView;

  private RegisterHelpInfoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout background, @NonNull FrameLayout baseDetailFragmentContainer,
      @NonNull ScrollView contentView) {
    this.rootView = rootView;
    this.background = background;
    this.baseDetailFragmentContainer = baseDetailFragmentContainer;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterHelpInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterHelpInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to addView so bind always
    // receives the layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.register_help_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterHelpInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null leaves the block.
    missingId: {
      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.base_detail_fragment_container;
      FrameLayout baseDetailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseDetailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException.
      return new RegisterHelpInfoActivityBinding((FrameLayout) rootView, background,
          baseDetailFragmentContainer, contentView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
