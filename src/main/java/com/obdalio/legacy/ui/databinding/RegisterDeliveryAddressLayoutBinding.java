/*
 * Wraps the register_delivery_address_layout view tree in an object whose public final fields
 * point straight at its twenty named child views, so callers need no repeated findViewById calls.
 * Both inflate overloads lead into bind. bind looks up every required id in a fixed order and
 * builds the instance through the private constructor only when all of them are found. A returned
 * binding therefore never has a null child field, and a layout missing any id fails in bind with a
 * NullPointerException naming that id. The root must be a ScrollView, and callers reach it only
 * through getRoot.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.legacy.ui.R;

public final class RegisterDeliveryAddressLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which the ViewBinding interface requires; it is
   * the same view bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TypefaceTextView addressTitle;

  @NonNull
  public final CheckableImageView checkboxNewsletter;

  @NonNull
  public final CheckableImageView checkboxProfiling;

  @NonNull
  public final CheckableImageView checkboxTermsAndConditions;

  @NonNull
  public final TypefaceTextView deliveryAddress;

  @NonNull
  public final TypefaceTextView deliveryAddressCountryName;

  @NonNull
  public final LinearLayout deliveryInstructionsContainer;

  @NonNull
  public final JumboValidationEditText deliveryInstructionsInput;

  @NonNull
  public final ImageButton editAddressButton;

  @NonNull
  public final TypefaceTextView labelNewsletter;

  @NonNull
  public final LinearLayout newsletterContainer;

  @NonNull
  public final TypefaceTextView newsletterDescription;

  @NonNull
  public final TypefaceTextView newsletterSubscribeText;

  @NonNull
  public final LinearLayout profilingContainer;

  /**
   * Bound from register_b2b_delivery_address_register_button, the same resource id that
   * RegisterLoyaltyTermsAndConditionsLayoutBinding looks up for its button field.
   */
  @NonNull
  public final TypefaceButton registerB2bDeliveryAddressRegisterButton;

  @NonNull
  public final LinearLayout termsAndConditionsContainer;

  @NonNull
  public final TypefaceTextView textTermsConditionsError;

  @NonNull
  public final TypefaceTextView txtPrivacyStatementDescription;

  @NonNull
  public final TypefaceTextView txtProfiling;

  @NonNull
  public final TypefaceTextView txtTermsAndConditions;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check; the constructor itself checks nothing and just stores the references.
   */
  private RegisterDeliveryAddressLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TypefaceTextView addressTitle, @NonNull CheckableImageView checkboxNewsletter,
      @NonNull CheckableImageView checkboxProfiling,
      @NonNull CheckableImageView checkboxTermsAndConditions,
      @NonNull TypefaceTextView deliveryAddress,
      @NonNull TypefaceTextView deliveryAddressCountryName,
      @NonNull LinearLayout deliveryInstructionsContainer,
      @NonNull JumboValidationEditText deliveryInstructionsInput,
      @NonNull ImageButton editAddressButton, @NonNull TypefaceTextView labelNewsletter,
      @NonNull LinearLayout newsletterContainer, @NonNull TypefaceTextView newsletterDescription,
      @NonNull TypefaceTextView newsletterSubscribeText, @NonNull LinearLayout profilingContainer,
      @NonNull TypefaceButton registerB2bDeliveryAddressRegisterButton,
      @NonNull LinearLayout termsAndConditionsContainer,
      @NonNull TypefaceTextView textTermsConditionsError,
      @NonNull TypefaceTextView txtPrivacyStatementDescription,
      @NonNull TypefaceTextView txtProfiling, @NonNull TypefaceTextView txtTermsAndConditions) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.checkboxNewsletter = checkboxNewsletter;
    this.checkboxProfiling = checkboxProfiling;
    this.checkboxTermsAndConditions = checkboxTermsAndConditions;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressCountryName = deliveryAddressCountryName;
    this.deliveryInstructionsContainer = deliveryInstructionsContainer;
    this.deliveryInstructionsInput = deliveryInstructionsInput;
    this.editAddressButton = editAddressButton;
    this.labelNewsletter = labelNewsletter;
    this.newsletterContainer = newsletterContainer;
    this.newsletterDescription = newsletterDescription;
    this.newsletterSubscribeText = newsletterSubscribeText;
    this.profilingContainer = profilingContainer;
    this.registerB2bDeliveryAddressRegisterButton = registerB2bDeliveryAddressRegisterButton;
    this.termsAndConditionsContainer = termsAndConditionsContainer;
    this.textTermsConditionsError = textTermsConditionsError;
    this.txtPrivacyStatementDescription = txtPrivacyStatementDescription;
    this.txtProfiling = txtProfiling;
    this.txtTermsAndConditions = txtTermsAndConditions;
  }

  /**
   * Returns the ScrollView that bind was given; after an inflate call with attachToParent true,
   * this is the same view that was added to the parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout parameters
   * and the view is left detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RegisterDeliveryAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterDeliveryAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from the root's layout
    // attributes; attachToRoot is false so the call returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.register_delivery_address_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with false, a null parent is allowed and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one from inflate, so it also works on a
   * root inflated elsewhere; the root itself must be a ScrollView or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static RegisterDeliveryAddressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id holds
    // exactly the first missing one. For example, with address_title present and
    // checkbox_newsletter absent, the second step breaks with id equal to
    // R.id.checkbox_newsletter, and none of the eighteen later ids is searched.
    missingId: {
      id = R.id.address_title;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent; the result is assigned to a typed local, so a view of another class under this id
      // fails with ClassCastException rather than producing null.
      TypefaceTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.checkbox_newsletter;
      CheckableImageView checkboxNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNewsletter == null) {
        break missingId;
      }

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

      id = R.id.delivery_address;
      TypefaceTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_address_country_name;
      TypefaceTextView deliveryAddressCountryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressCountryName == null) {
        break missingId;
      }

      id = R.id.delivery_instructions_container;
      LinearLayout deliveryInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.delivery_instructions_input;
      JumboValidationEditText deliveryInstructionsInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsInput == null) {
        break missingId;
      }

      id = R.id.edit_address_button;
      ImageButton editAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (editAddressButton == null) {
        break missingId;
      }

      id = R.id.label_newsletter;
      TypefaceTextView labelNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (labelNewsletter == null) {
        break missingId;
      }

      id = R.id.newsletter_container;
      LinearLayout newsletterContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsletterContainer == null) {
        break missingId;
      }

      id = R.id.newsletter_description;
      TypefaceTextView newsletterDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsletterDescription == null) {
        break missingId;
      }

      id = R.id.newsletter_subscribe_text;
      TypefaceTextView newsletterSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSubscribeText == null) {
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

      // Reached only when all twenty lookups succeeded; the ScrollView cast is where a root of
      // another type fails.
      return new RegisterDeliveryAddressLayoutBinding((ScrollView) rootView, addressTitle,
          checkboxNewsletter, checkboxProfiling, checkboxTermsAndConditions, deliveryAddress,
          deliveryAddressCountryName, deliveryInstructionsContainer, deliveryInstructionsInput,
          editAddressButton, labelNewsletter, newsletterContainer, newsletterDescription,
          newsletterSubscribeText, profilingContainer, registerB2bDeliveryAddressRegisterButton,
          termsAndConditionsContainer, textTermsConditionsError, txtPrivacyStatementDescription,
          txtProfiling, txtTermsAndConditions);
    }
    // Reached only through a break; getResourceName turns the stored integer id into its
    // package:type/entry name, so for the example above the message ends in
    // id/checkbox_newsletter.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of inflate and bind never need to
    // null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
