/*
 * Binds the payment_info_view_profile_fragment layout: a button, two container layouts and seven
 * text views under a LinearLayout root. The two inflate overloads create the tree and delegate to
 * bind, which is also the entry point for a view inflated elsewhere. bind resolves the ten
 * children in declaration order and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. Otherwise it returns a binding whose fields
 * all reference views found in the tree.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class PaymentInfoViewProfileFragmentBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton askForB2bPaymentMethodButton;

  /**
   * Container view; the text views below may sit inside it or elsewhere, since bind searches the
   * whole tree from the root and does not check nesting.
   */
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
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private PaymentInfoViewProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton askForB2bPaymentMethodButton,
      @NonNull LinearLayout creditDetailsContainer,
      @NonNull LinearLayout pinMethodInstructionsContainer,
      @NonNull TypefaceTextView textCreditLimit, @NonNull TypefaceTextView textLastUpdate,
      @NonNull TypefaceTextView textPaymentMethod,
      @NonNull TypefaceTextView textPinMethodInstructions,
      @NonNull TypefaceTextView textPinMethodInstructionsTitle,
      @NonNull TypefaceTextView textSpendLimit,
      @NonNull TypefaceTextView textSpendLimitTitle) {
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
   * Inflates without a parent, so the result is not attached and the caller has to place getRoot()
   * into a container.
   */
  @NonNull
  public static PaymentInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by hand with addView rather than by the inflater; true with a null
   * parent throws a NullPointerException.
   */
  @NonNull
  public static PaymentInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_info_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInfoViewProfileFragmentBinding bind(@NonNull View rootView) {
    // Records the id being searched so the failure path can name it.
    int id;
    // A labeled block used as a jump target: every null lookup breaks here, and only a run where
    // all ten views are found reaches the return.
    missingId: {
      id = R.id.ask_for_b2b_payment_method_button;
      // The assignment casts to TypefaceButton, so a view with this id but of another class throws
      // ClassCastException.
      TypefaceButton askForB2bPaymentMethodButton = rootView.findViewById(id);
      if (askForB2bPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.credit_details_container;
      LinearLayout creditDetailsContainer = rootView.findViewById(id);
      if (creditDetailsContainer == null) {
        break missingId;
      }

      id = R.id.pin_method_instructions_container;
      LinearLayout pinMethodInstructionsContainer = rootView.findViewById(id);
      if (pinMethodInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.text_credit_limit;
      TypefaceTextView textCreditLimit = rootView.findViewById(id);
      if (textCreditLimit == null) {
        break missingId;
      }

      id = R.id.text_last_update;
      TypefaceTextView textLastUpdate = rootView.findViewById(id);
      if (textLastUpdate == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      TypefaceTextView textPaymentMethod = rootView.findViewById(id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_pin_method_instructions;
      TypefaceTextView textPinMethodInstructions = rootView.findViewById(id);
      if (textPinMethodInstructions == null) {
        break missingId;
      }

      id = R.id.text_pin_method_instructions_title;
      TypefaceTextView textPinMethodInstructionsTitle = rootView.findViewById(id);
      if (textPinMethodInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.text_spend_limit;
      TypefaceTextView textSpendLimit = rootView.findViewById(id);
      if (textSpendLimit == null) {
        break missingId;
      }

      id = R.id.text_spend_limit_title;
      TypefaceTextView textSpendLimitTitle = rootView.findViewById(id);
      if (textSpendLimitTitle == null) {
        break missingId;
      }

      // Because the root is cast here, a layout whose root is not a LinearLayout fails only after
      // all lookups pass.
      return new PaymentInfoViewProfileFragmentBinding((LinearLayout) rootView,
          askForB2bPaymentMethodButton, creditDetailsContainer, pinMethodInstructionsContainer,
          textCreditLimit, textLastUpdate, textPaymentMethod, textPinMethodInstructions,
          textPinMethodInstructionsTitle, textSpendLimit, textSpendLimitTitle);
    }
    // For example, if text_spend_limit_title is absent, id still holds that id and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
