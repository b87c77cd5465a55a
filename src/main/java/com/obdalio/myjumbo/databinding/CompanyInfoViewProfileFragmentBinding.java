/*
 * Binds the company_info_view_profile_fragment layout to its LinearLayout root and three text
 * views for company address, company name and textKvkNumber. bind looks the three up by ID in that
 * order and returns the binding only when all are present; both inflate overloads route through
 * it.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class CompanyInfoViewProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are typed exactly as the lookups cast them, so changing a view's class in the
   * layout requires changing it here too, or the cast throws ClassCastException.
   */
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
  public static CompanyInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides layout parameters only; addView below does the attaching, so a null parent
    // with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.company_info_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyInfoViewProfileFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // With both company name and textKvkNumber missing, id ends at text_company_name because that
    // check breaks first.
    missingId: {
      id = R.id.text_company_address;
      TypefaceTextView textCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyAddress == null) {
        break missingId;
      }

      id = R.id.text_company_name;
      TypefaceTextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.text_kvk_number;
      TypefaceTextView textKvkNumber = ViewBindings.findChildViewById(rootView, id);
      if (textKvkNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast to LinearLayout can
      // still throw ClassCastException.
      return new CompanyInfoViewProfileFragmentBinding((LinearLayout) rootView, textCompanyAddress,
          textCompanyName, textKvkNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
