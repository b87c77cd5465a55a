/*
 * Binds register_loyalty_terms_and_conditions_layout to nine public fields. The layout has a
 * ScrollView root and holds the profiling and terms checkboxes, their containers and texts, an
 * error text and a button. The ids it looks up match those RegisterDeliveryAddressLayoutBinding
 * uses for the same views, so both bindings expose matching field names for this part of the form.
 * Creation goes from inflate to bind. bind checks each id in order and then either builds the
 * binding through the private constructor or throws a NullPointerException naming the first
 * missing id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.legacy.ui.R;

public final class RegisterLoyaltyTermsAndConditionsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckableImageView checkboxProfiling;

  @NonNull
  public final CheckableImageView checkboxTermsAndConditions;

  @NonNull
  public final LinearLayout profilingContainer;

  /**
   * Bound from register_b2b_delivery_address_register_button, the same id the delivery address
   * layout uses, although this layout binds no address views.
   */
  @NonNull
  public final TypefaceButton registerB2bDeliveryAddressRegisterButton;

  @NonNull
  public final LinearLayout termsAndConditionsContainer;

  /**
   * bind fails if the layout lacks this view, so the error text must exist in the layout even
   * while no error is being shown.
   */
  @NonNull
  public final TypefaceTextView textTermsConditionsError;

  @NonNull
  public final TypefaceTextView txtPrivacyStatementDescription;

  @NonNull
  public final TypefaceTextView txtProfiling;

  @NonNull
  public final TypefaceTextView txtTermsAndConditions;

  /**
   * Private; bind is the only caller, and it passes each view only after its null check, so none
   * of the nine fields is ever null.
   */
  private RegisterLoyaltyTermsAndConditionsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull CheckableImageView checkboxProfiling,
      @NonNull CheckableImageView checkboxTermsAndConditions,
      @NonNull LinearLayout profilingContainer,
      @NonNull TypefaceButton registerB2bDeliveryAddressRegisterButton,
      @NonNull LinearLayout termsAndConditionsContainer,
      @NonNull TypefaceTextView textTermsConditionsError,
      @NonNull TypefaceTextView txtPrivacyStatementDescription,
      @NonNull TypefaceTextView txtProfiling, @NonNull TypefaceTextView txtTermsAndConditions) {
    this.rootView = rootView;
    this.checkboxProfiling = checkboxProfiling;
    this.checkboxTermsAndConditions = checkboxTermsAndConditions;
    this.profilingContainer = profilingContainer;
    this.registerB2bDeliveryAddressRegisterButton = registerB2bDeliveryAddressRegisterButton;
    this.termsAndConditionsContainer = termsAndConditionsContainer;
    this.textTermsConditionsError = textTermsConditionsError;
    this.txtPrivacyStatementDescription = txtPrivacyStatementDescription;
    this.txtProfiling = txtProfiling;
    this.txtTermsAndConditions = txtTermsAndConditions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: with no parent, the root's layout attributes are not applied
   * and the view is left detached.
   */
  @NonNull
  public static RegisterLoyaltyTermsAndConditionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLoyaltyTermsAndConditionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's ScrollView; attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.register_loyalty_terms_and_conditions_layout, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding these ids, such as a root inflated elsewhere; lookups search below
   * rootView, and the root itself must be a ScrollView.
   */
  @NonNull
  public static RegisterLoyaltyTermsAndConditionsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if checkbox_profiling is present and checkbox_terms_and_conditions is not, the
    // second step breaks with id set to R.id.checkbox_terms_and_conditions, and the seven later
    // ids are never searched.
    missingId: {
      id = R.id.checkbox_profiling;
      CheckableImageView checkboxProfiling = ViewBindings.findChildViewById(rootView, id);
      if (checkboxProfiling == null) {
        break missingId;
      }

      id = R.id.checkbox_terms_and_conditions;
      CheckableImageView checkboxTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.profiling_container;
      LinearLayout profilingContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilingContainer == null) {
        break missingId;
      }

      id = R.id.register_b2b_delivery_address_register_button;
      TypefaceButton registerB2bDeliveryAddressRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (registerB2bDeliveryAddressRegisterButton == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_container;
      LinearLayout termsAndConditionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsContainer == null) {
        break missingId;
      }

      id = R.id.text_terms_conditions_error;
      TypefaceTextView textTermsConditionsError = ViewBindings.findChildViewById(rootView, id);
      if (textTermsConditionsError == null) {
        break missingId;
      }

      id = R.id.txt_privacy_statement_description;
      TypefaceTextView txtPrivacyStatementDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyStatementDescription == null) {
        break missingId;
      }

      id = R.id.txt_profiling;
      TypefaceTextView txtProfiling = ViewBindings.findChildViewById(rootView, id);
      if (txtProfiling == null) {
        break missingId;
      }

      id = R.id.txt_terms_and_conditions;
      TypefaceTextView txtTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsAndConditions == null) {
        break missingId;
      }

      // Only reachable once all nine views were found; a root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new RegisterLoyaltyTermsAndConditionsLayoutBinding((ScrollView) rootView,
          checkboxProfiling, checkboxTermsAndConditions, profilingContainer,
          registerB2bDeliveryAddressRegisterButton, termsAndConditionsContainer,
          textTermsConditionsError, txtPrivacyStatementDescription, txtProfiling,
          txtTermsAndConditions);
    }
    // id here is always the one whose lookup returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    // The cause is a layout without the id, even though the exception is a NullPointerException;
    // the resource name in the message shows which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
