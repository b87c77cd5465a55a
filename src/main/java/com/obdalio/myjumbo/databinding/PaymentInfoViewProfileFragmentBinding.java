/*
 * Inflates or wraps the payment information layout and keeps typed references to its ten child
 * views: one button, two LinearLayout containers and seven text views. Both inflate overloads end
 * in bind, which looks up each child by id under the root and throws before any object is built if
 * one is absent, so every public field of a returned binding is set. The root must be a
 * LinearLayout, because bind casts it to one. Fields are final and set once; the binding holds
 * references only and keeps no other state.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class PaymentInfoViewProfileFragmentBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to LinearLayout, and the one getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton askForB2bPaymentMethodButton;

  @NonNull
  public final LinearLayout creditDetailsContainer;

  @NonNull
  public final LinearLayout pinMethodInstructionsContainer;

  @NonNull
  public final TypefaceTextView textCreditLimit;

  @NonNull
  public final TypefaceTextView textLastUpdate;

  @NonNull
  public final TypefaceTextView textPaymentMethod;

  @NonNull
  public final TypefaceTextView textPinMethodInstructions;

  @NonNull
  public final TypefaceTextView textPinMethodInstructionsTitle;

  @NonNull
  public final TypefaceTextView textSpendLimit;

  @NonNull
  public final TypefaceTextView textSpendLimitTitle;

  /**
   * Private, so an instance only comes from bind, after all ten lookups have found their views.
   */
  private PaymentInfoViewProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton askForB2bPaymentMethodButton,
      @NonNull LinearLayout creditDetailsContainer,
      @NonNull LinearLayout pinMethodInstructionsContainer,
      @NonNull TypefaceTextView textCreditLimit, @NonNull TypefaceTextView textLastUpdate,
      @NonNull TypefaceTextView textPaymentMethod,
      @NonNull TypefaceTextView textPinMethodInstructions,
      @NonNull TypefaceTextView textPinMethodInstructionsTitle,
      @NonNull TypefaceTextView textSpendLimit, @NonNull TypefaceTextView textSpendLimitTitle) {
    this.rootView = rootView;
    this.askForB2bPaymentMethodButton = askForB2bPaymentMethodButton;
    this.creditDetailsContainer = creditDetailsContainer;
    this.pinMethodInstructionsContainer = pinMethodInstructionsContainer;
    this.textCreditLimit = textCreditLimit;
    this.textLastUpdate = textLastUpdate;
    this.textPaymentMethod = textPaymentMethod;
    this.textPinMethodInstructions = textPinMethodInstructions;
    this.textPinMethodInstructionsTitle = textPinMethodInstructionsTitle;
    this.textSpendLimit = textSpendLimit;
    this.textSpendLimitTitle = textSpendLimitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, the inflater has nothing to build layout
   * parameters for the layout's root from.
   */
  @NonNull
  public static PaymentInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the new view is added to it
   * directly.
   */
  @NonNull
  public static PaymentInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout parameters suited to it. Attaching is left false
    // so that inflate returns the layout's own root rather than the parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.payment_info_view_profile_fragment, parent, false);
    // Attaching after inflation places the view in the parent as the inflater would have, while
    // root still refers to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree that was inflated elsewhere. Lookups run in a fixed order, from the
   * button to the spend limit title. When several views are absent, the first one in that order is
   * the one reported.
   */
  @NonNull
  public static PaymentInfoViewProfileFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with that view's id set.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.ask_for_b2b_payment_method_button;
      TypefaceButton askForB2bPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (askForB2bPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.credit_details_container;
      LinearLayout creditDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditDetailsContainer == null) {
        break missingId;
      }

      id = R.id.pin_method_instructions_container;
      LinearLayout pinMethodInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinMethodInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.text_credit_limit;
      TypefaceTextView textCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (textCreditLimit == null) {
        break missingId;
      }

      id = R.id.text_last_update;
      TypefaceTextView textLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textLastUpdate == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      TypefaceTextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_pin_method_instructions;
      TypefaceTextView textPinMethodInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textPinMethodInstructions == null) {
        break missingId;
      }

      id = R.id.text_pin_method_instructions_title;
      TypefaceTextView textPinMethodInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPinMethodInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.text_spend_limit;
      TypefaceTextView textSpendLimit = ViewBindings.findChildViewById(rootView, id);
      if (textSpendLimit == null) {
        break missingId;
      }

      id = R.id.text_spend_limit_title;
      TypefaceTextView textSpendLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSpendLimitTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new PaymentInfoViewProfileFragmentBinding((LinearLayout) rootView,
          askForB2bPaymentMethodButton, creditDetailsContainer, pinMethodInstructionsContainer,
          textCreditLimit, textLastUpdate, textPaymentMethod, textPinMethodInstructions,
          textPinMethodInstructionsTitle, textSpendLimit, textSpendLimitTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view, e.g. one ending in id/text_credit_limit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
