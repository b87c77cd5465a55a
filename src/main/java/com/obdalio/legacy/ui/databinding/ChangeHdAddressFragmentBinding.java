/*
 * Binds the change_hd_address_fragment layout, whose root is a ScrollView holding a text view and
 * a FrameLayout. Inflate builds the tree and passes it to bind. Bind looks up the two children by
 * id, then casts the root for both the root field and the scrollView field. The first missing
 * child in lookup order is named in a NullPointerException.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ChangeHdAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TypefaceTextView checkListInfoText;

  @NonNull
  public final FrameLayout manualEntryFragmentHolder;

  /**
   * The same object as the root, not a child, so this field and getRoot refer to one ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  private ChangeHdAddressFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TypefaceTextView checkListInfoText,
      @NonNull FrameLayout manualEntryFragmentHolder, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.checkListInfoText = checkListInfoText;
    this.manualEntryFragmentHolder = manualEntryFragmentHolder;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeHdAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeHdAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without the root being attached. Attaching needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.change_hd_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeHdAddressFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The text view is checked first, so if both children were absent the error would name
      // check_list_info_text.
      id = R.id.check_list_info_text;
      TypefaceTextView checkListInfoText = ViewBindings.findChildViewById(rootView, id);
      if (checkListInfoText == null) {
        break missingId;
      }

      id = R.id.manual_entry_fragment_holder;
      FrameLayout manualEntryFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryFragmentHolder == null) {
        break missingId;
      }

      // Unlike the list dialog binding, the root is cast only after both lookups, so a missing id
      // is reported before a wrong root type.
      ScrollView scrollView = (ScrollView) rootView;

      // The same ScrollView fills the first and last arguments.
      return new ChangeHdAddressFragmentBinding((ScrollView) rootView, checkListInfoText,
          manualEntryFragmentHolder, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
