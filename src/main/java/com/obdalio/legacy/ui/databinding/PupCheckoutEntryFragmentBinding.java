/*
 * Wraps the pup_checkout_entry_fragment layout: a LinearLayout root with three TypefaceButtons and
 * five TypefaceTextViews, each found by id among the root's descendants. inflate creates the tree
 * and passes it to bind, which runs eight lookups in a fixed order, stopping at the first that
 * returns null. Callers get either a binding whose public final fields all hold found views or a
 * NullPointerException naming the missing id; the binding keeps no other state.
 */
package com.obdalio.legacy.ui.databinding;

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
import com.obdalio.legacy.ui.R;

public final class PupCheckoutEntryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight view fields are public final and set once by the private constructor, so they cannot
   * be swapped after bind.
   */
  @NonNull
  public final TypefaceButton buttonPupSummaryEdit;

  @NonNull
  public final TypefaceButton buttonSummaryContinueToOrder;

  @NonNull
  public final TypefaceButton buttonSummaryContinueToSl;

  @NonNull
  public final TypefaceTextView pupSummaryAddProducts;

  @NonNull
  public final TypefaceTextView pupSummaryHour;

  @NonNull
  public final TypefaceTextView pupSummaryInformation;

  @NonNull
  public final TypefaceTextView pupSummaryStreetAddress;

  @NonNull
  public final TypefaceTextView pupSummaryTime;

  /**
   * Several parameters share a type, so swapping two TypefaceTextView arguments in the call from
   * bind would compile but bind the wrong views.
   */
  private PupCheckoutEntryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton buttonPupSummaryEdit,
      @NonNull TypefaceButton buttonSummaryContinueToOrder,
      @NonNull TypefaceButton buttonSummaryContinueToSl,
      @NonNull TypefaceTextView pupSummaryAddProducts, @NonNull TypefaceTextView pupSummaryHour,
      @NonNull TypefaceTextView pupSummaryInformation,
      @NonNull TypefaceTextView pupSummaryStreetAddress, @NonNull TypefaceTextView pupSummaryTime) {
    this.rootView = rootView;
    this.buttonPupSummaryEdit = buttonPupSummaryEdit;
    this.buttonSummaryContinueToOrder = buttonSummaryContinueToOrder;
    this.buttonSummaryContinueToSl = buttonSummaryContinueToSl;
    this.pupSummaryAddProducts = pupSummaryAddProducts;
    this.pupSummaryHour = pupSummaryHour;
    this.pupSummaryInformation = pupSummaryInformation;
    this.pupSummaryStreetAddress = pupSummaryStreetAddress;
    this.pupSummaryTime = pupSummaryTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupCheckoutEntryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupCheckoutEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToParent true needs a non-null parent
    // because addView does the attaching.
    View root = inflater.inflate(R.layout.pup_checkout_entry_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupCheckoutEntryFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is rewritten before each of the eight lookups, so whichever break fires, id names that
    // lookup's view.
    missingId: {
      id = R.id.button_pup_summary_edit;
      // findChildViewById searches rootView's descendants only and returns null when no view
      // carries the id.
      TypefaceButton buttonPupSummaryEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonPupSummaryEdit == null) {
        break missingId;
      }

      id = R.id.button_summary_continue_to_order;
      TypefaceButton buttonSummaryContinueToOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonSummaryContinueToOrder == null) {
        break missingId;
      }

      id = R.id.button_summary_continue_to_sl;
      TypefaceButton buttonSummaryContinueToSl = ViewBindings.findChildViewById(rootView, id);
      if (buttonSummaryContinueToSl == null) {
        break missingId;
      }

      id = R.id.pup_summary_add_products;
      TypefaceTextView pupSummaryAddProducts = ViewBindings.findChildViewById(rootView, id);
      if (pupSummaryAddProducts == null) {
        break missingId;
      }

      id = R.id.pup_summary_hour;
      TypefaceTextView pupSummaryHour = ViewBindings.findChildViewById(rootView, id);
      if (pupSummaryHour == null) {
        break missingId;
      }

      id = R.id.pup_summary_information;
      TypefaceTextView pupSummaryInformation = ViewBindings.findChildViewById(rootView, id);
      if (pupSummaryInformation == null) {
        break missingId;
      }

      id = R.id.pup_summary_street_address;
      TypefaceTextView pupSummaryStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (pupSummaryStreetAddress == null) {
        break missingId;
      }

      // This is the last lookup, so the method returns only if all seven earlier ids were found as
      // well.
      id = R.id.pup_summary_time;
      TypefaceTextView pupSummaryTime = ViewBindings.findChildViewById(rootView, id);
      if (pupSummaryTime == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than a LinearLayout fails here with
      // ClassCastException after all lookups have passed.
      return new PupCheckoutEntryFragmentBinding((LinearLayout) rootView, buttonPupSummaryEdit,
          buttonSummaryContinueToOrder, buttonSummaryContinueToSl, pupSummaryAddProducts,
          pupSummaryHour, pupSummaryInformation, pupSummaryStreetAddress, pupSummaryTime);
    }
    // For example, if button_summary_continue_to_sl is missing, id holds it and the five text
    // views after it are never searched; the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
