/*
 * Provides typed references to the checkout entry screen's three buttons and five text views in
 * the hd_checkout_entry_fragment layout. inflate builds the view tree and passes its root to bind,
 * which looks up the eight required children in declaration order and builds the binding only if
 * all are present. A missing child ends the lookups at once and is reported by resource name in a
 * NullPointerException. Instances keep nothing beyond these references and set no text or
 * listeners.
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

/**
 * Final with a private constructor, so bind is the only way an instance is made.
 */
public final class HdCheckoutEntryFragmentBinding implements ViewBinding {
  /**
   * The LinearLayout root the other views were found under; bind casts the given view to it
   * without a check.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Takes already-checked views; it does no lookups of its own and trusts its arguments as
   * non-null.
   */
  private HdCheckoutEntryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton buttonPupSummaryEdit,
      @NonNull TypefaceButton buttonSummaryContinueToOrder,
      @NonNull TypefaceButton buttonSummaryContinueToSl,
      @NonNull TypefaceTextView pupSummaryAddProducts, @NonNull TypefaceTextView pupSummaryHour,
      @NonNull TypefaceTextView pupSummaryInformation,
      @NonNull TypefaceTextView pupSummaryStreetAddress,
      @NonNull TypefaceTextView pupSummaryTime) {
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
    // Returns the same view given to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static HdCheckoutEntryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdCheckoutEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the layout's own root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.hd_checkout_entry_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdCheckoutEntryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, leaving id set to the ID that could not be
    // found.
    missingId: {
      id = R.id.button_pup_summary_edit;
      // Null here means no view with this ID exists under rootView; a view of another class would
      // throw ClassCastException instead.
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

      id = R.id.pup_summary_time;
      TypefaceTextView pupSummaryTime = ViewBindings.findChildViewById(rootView, id);
      if (pupSummaryTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HdCheckoutEntryFragmentBinding((LinearLayout) rootView, buttonPupSummaryEdit,
          buttonSummaryContinueToOrder, buttonSummaryContinueToSl, pupSummaryAddProducts,
          pupSummaryHour, pupSummaryInformation, pupSummaryStreetAddress, pupSummaryTime);
    }
    // Resolves the failing ID to its resource name for the message; an ID the resources do not
    // know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named: with both button_pup_summary_edit and pup_summary_time
    // absent, the message names button_pup_summary_edit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
