/*
 * Holds direct references to the views of the company_info_view_profile_fragment layout: a
 * LinearLayout root and three TypefaceTextView children, textCompanyAddress, textCompanyName and
 * textKvkNumber. Callers either inflate the layout, which parses it and hands the root to bind, or
 * call bind on a view tree that already exists. bind looks up each child once, so later reads go
 * straight to the final fields with no further searching.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

/**
 * The constructor is private and only bind calls it, after checking each child, so any instance
 * has all four fields non-null.
 */
public final class CompanyInfoViewProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView textCompanyAddress;

  @NonNull
  public final TypefaceTextView textCompanyName;

  @NonNull
  public final TypefaceTextView textKvkNumber;

  private CompanyInfoViewProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView textCompanyAddress, @NonNull TypefaceTextView textCompanyName,
      @NonNull TypefaceTextView textKvkNumber) {
    this.rootView = rootView;
    this.textCompanyAddress = textCompanyAddress;
    this.textCompanyName = textCompanyName;
    this.textKvkNumber = textKvkNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyInfoViewProfileFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    // With no parent, no container supplies layout params, so the layout_* attributes on the
    // layout's root element are ignored and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyInfoViewProfileFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below so that bind still receives the inflated root rather than the parent.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    android.view.View root = inflater.inflate(R.layout.company_info_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyInfoViewProfileFragmentBinding bind(@NonNull android.view.View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.text_company_address;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree passes the check.
      TypefaceTextView textCompanyAddress = rootView.findViewById(id);
      if (textCompanyAddress == null) {
        break missingId;
      }

      id = R.id.text_company_name;
      TypefaceTextView textCompanyName = rootView.findViewById(id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.text_kvk_number;
      TypefaceTextView textKvkNumber = rootView.findViewById(id);
      if (textKvkNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout, for example a root
      // taken from some other layout.
      return new CompanyInfoViewProfileFragmentBinding((LinearLayout) rootView, textCompanyAddress,
          textCompanyName, textKvkNumber);
    }
    // id still holds the last id tried: if text_company_name is absent, the message names that
    // resource in package:type/entry form, and the address view already found is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
