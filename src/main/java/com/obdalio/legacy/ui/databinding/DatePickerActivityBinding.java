/*
 * Gives typed access to the date_picker_activity layout: its LinearLayout root and two
 * FrameLayouts with the ids date_fragment_container and info_fragment_container. inflate builds
 * the tree from the layout and passes it to bind. bind resolves both children by id and throws
 * before construction if either is absent, so the public fields are never null.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class DatePickerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dateFragmentContainer;

  @NonNull
  public final FrameLayout infoFragmentContainer;

  private DatePickerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dateFragmentContainer, @NonNull FrameLayout infoFragmentContainer) {
    this.rootView = rootView;
    this.dateFragmentContainer = dateFragmentContainer;
    this.infoFragmentContainer = infoFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only for layout parameters. Attaching happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.date_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when both containers are missing the error names
      // date_fragment_container, the first one checked.
      id = R.id.date_fragment_container;
      FrameLayout dateFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateFragmentContainer == null) {
        break missingId;
      }

      id = R.id.info_fragment_container;
      FrameLayout infoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoFragmentContainer == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new DatePickerActivityBinding((LinearLayout) rootView, dateFragmentContainer,
          infoFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
