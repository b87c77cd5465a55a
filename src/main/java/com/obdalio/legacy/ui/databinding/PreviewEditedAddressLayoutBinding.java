/*
 * Binds the preview_edited_address_layout resource to typed references for its scroll root, a
 * content-state view, two text views and a save button. Callers either inflate the layout through
 * an inflate overload, which then calls bind, or pass an already inflated root straight to bind.
 * bind returns an instance only when all four children are found, so a built binding never holds a
 * null field.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class PreviewEditedAddressLayoutBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ScrollView, so any other root type makes bind throw a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final JumboContentStateView addressLookupContentState;

  @NonNull
  public final TypefaceTextView previewAddress;

  @NonNull
  public final TypefaceTextView previewAddressCountryName;

  @NonNull
  public final TypefaceButton saveChangesOnAddressButton;

  private PreviewEditedAddressLayoutBinding(@NonNull ScrollView rootView,
      @NonNull JumboContentStateView addressLookupContentState,
      @NonNull TypefaceTextView previewAddress,
      @NonNull TypefaceTextView previewAddressCountryName,
      @NonNull TypefaceButton saveChangesOnAddressButton) {
    this.rootView = rootView;
    this.addressLookupContentState = addressLookupContentState;
    this.previewAddress = previewAddress;
    this.previewAddressCountryName = previewAddressCountryName;
    this.saveChangesOnAddressButton = saveChangesOnAddressButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewEditedAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToParent false, so the view gets no layout params from a parent and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewEditedAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params and
    // the addView below does the attaching. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.preview_edited_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewEditedAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. The first null result breaks out, skips
    // the constructor and leaves id naming the missing view. For example, if preview_address is
    // absent, the content-state view already found is discarded and id stays R.id.preview_address.
    missingId: {
      id = R.id.address_lookup_content_state;
      JumboContentStateView addressLookupContentState = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupContentState == null) {
        break missingId;
      }

      id = R.id.preview_address;
      TypefaceTextView previewAddress = ViewBindings.findChildViewById(rootView, id);
      if (previewAddress == null) {
        break missingId;
      }

      id = R.id.preview_address_country_name;
      TypefaceTextView previewAddressCountryName = ViewBindings.findChildViewById(rootView, id);
      if (previewAddressCountryName == null) {
        break missingId;
      }

      id = R.id.save_changes_on_address_button;
      TypefaceButton saveChangesOnAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesOnAddressButton == null) {
        break missingId;
      }

      return new PreviewEditedAddressLayoutBinding((ScrollView) rootView, addressLookupContentState,
          previewAddress, previewAddressCountryName, saveChangesOnAddressButton);
    }
    // Turns the failing ID into its resource name so that the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
