/*
 * Turns the error of a failed HTTP call into the title, message and button labels that a dialog
 * shows. mapError reads the server's error code string from the exception held in the ErrorInfo
 * and converts it to an ErrorCode constant. A switch on that constant then writes localized
 * strings from the Context's resources back into the same ErrorInfo. A few codes pass the server's
 * own message through instead, and every constant without a case falls to a default that prefers
 * the server text. The caller must supply an ErrorInfo whose exception carries a result error,
 * because the first step always dereferences that chain.
 */
package com.eldevex.jumboclient.application.error.adapter;

import android.content.Context;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorAdapter;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;

/**
 * Stateless: all input and output go through the ErrorInfo passed to mapError, so one instance can
 * map any number of errors.
 */
public class JumboErrorAdapter implements ErrorAdapter {

    /**
     * This method is the implementation of mapError method of ErrorAdapter and maps the error
     * type to error message.
     * @param errorInfo: ErrorInfo instance
     * @param context : Context
     */
    @Override
    public void mapError(ErrorInfo errorInfo, Context context) {
        // Whatever constant the conversion returns, if it has no case below, it reaches the
        // default branch rather than a specific mapping.
        ErrorCode errorCode = ErrorCode.fromString(errorInfo.getException().getResultError()
                                                               .getError());
        // Each case sets only the fields it needs and then breaks. Fields a case leaves alone keep
        // whatever value the caller's ErrorInfo already held, so the title or buttons may carry
        // earlier values.
        switch (errorCode) {
        // CheckoutFail
        case SLOT_CAPACITY_NOT_AVAILABLE:
            // Message and title are set as a pair from resources named after the code.
            // Context.getString resolves them in the device's current language, so the wording
            // lives in the app's string tables and not here.
            errorInfo.setErrorMessage(context.getString(R.string.checkout_dialog_error_4020_text));
            errorInfo.setErrorTitle(context.getString(R.string.checkout_dialog_error_4020_title));
            break;
        case INVALID_ORDER_CUTOFF:
            errorInfo.setErrorMessage(context.getString(R.string.checkout_dialog_error_4043_text));
            errorInfo.setErrorTitle(context.getString(R.string.checkout_dialog_error_4043_title));
            break;
        case MIN_ORDER_VALUE:
            errorInfo.setErrorMessage(context.getString(R.string.checkout_dialog_error_4044_text));
            errorInfo.setErrorTitle(context.getString(R.string.checkout_dialog_error_4044_title));
            break;
        case MISSING_COLLECTION_SLOT_ORDER:
            errorInfo.setErrorMessage(context.getString(R.string.checkout_dialog_error_4045_text));
            errorInfo.setErrorTitle(context.getString(R.string.checkout_dialog_error_4045_title));
            break;
        case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:
            errorInfo.setErrorMessage(context.getString(R.string.checkout_dialog_error_4026_text));
            errorInfo.setErrorTitle(context.getString(R.string.checkout_dialog_error_4026_title));
            break;
        case ORDER_EXCEEDS_MAXIMUM_ORDER_LINES:
            errorInfo.setErrorMessage(context.getString(R.string.checkout_dialog_error_4027_text));
            errorInfo.setErrorTitle(context.getString(R.string.checkout_dialog_error_4027_title));
            break;
        case INVALID_COUPON_CODE:
            // Besides the title and message, this case relabels the positive button as retry. The
            // title is a shared screen title rather than one tied to the code.
            errorInfo.setErrorTitle(context.getString(R.string.core_dialog_error_screenTitle));
            errorInfo.setErrorMessage(context.getString(R.string.checkout_label_error_4051));
            errorInfo.setPositiveButtonText(context.getString(R.string.core_button_retry));
            break;
        case CANNOT_CANCEL_ORDER:
            errorInfo.setErrorMessage(context.getString(R.string.orders_dialog_error_4055_text));
            errorInfo.setErrorTitle(context.getString(R.string.orders_dialog_error_4055_title));
            break;
        case BLOCKED_USER:
            errorInfo.setErrorMessage(context.getString(R.string.core_dialog_error_7003_text));
            errorInfo.setErrorTitle(context.getString(R.string.core_dialog_error_7003_title));
            break;
        case DUPLICATE_USER:
            errorInfo.setErrorMessage(context.getString(R.string.myJumbo_dialog_error_4013_text));
            errorInfo.setErrorTitle(context.getString(R.string.myJumbo_dialog_error_4013_title));
            break;
        case AUTH_ERROR:
            errorInfo.setErrorMessage(context.getString(R.string.core_dialog_error_9004_text));
            errorInfo.setErrorTitle(context.getString(R.string.core_dialog_error_9004_title));
            break;
        case INVALID_LOGIN_CREDENTIALS_REQUEST:
            errorInfo.setErrorMessage(context.getString(R.string.loginRegistration_dialog_error_4014_text));
            errorInfo.setErrorTitle(context.getString(R.string.loginRegistration_dialog_error_4014_title));
            break;
        case INVALID_CHANGE_PASSWORD_REQUEST:
            errorInfo.setErrorMessage(context.getString(R.string.myJumbo_dialog_error_4010_text));
            errorInfo.setErrorTitle(context.getString(R.string.myJumbo_dialog_error_4010_title));
            break;
        case INVALID_RESET_PASSWORD_REQUEST:
            errorInfo.setErrorMessage(context.getString(R.string.myJumbo_dialog_error_4015_text));
            errorInfo.setErrorTitle(context.getString(R.string.myJumbo_dialog_error_4015_title));
            break;

        case ADDRESS_NOT_FOUND:
            errorInfo.setErrorTitle(context.getString(R.string.myProfile_dialog_error_4016_title));
            errorInfo.setErrorMessage(context.getString(R.string.myProfile_dialog_error_4016_text));
            break;
        // Only the message is set, so the title keeps whatever it was on entry. The same holds for
        // ETIMEDOUT and the server-text cases that follow.
        case ORDER_SLOT_NOT_EXIST:
            errorInfo.setErrorMessage(context.getString(R.string.checkout_dialog_error_4019_text));
            break;
        case ETIMEDOUT:
            errorInfo.setErrorMessage(context.getString(R.string.core_dialog_error_5005_text));
            break;
        case MAINTENANCE_MODE:
            // The server's own error message is shown as-is instead of a resource, and a null from
            // the server is passed on unchanged. CUSTOM_ERROR and both forced-update codes below
            // take this same path.
            errorInfo.setErrorMessage(errorInfo.getException().getResultError().getErrorMessage());
            break;
        case BLOCKED_SUSPENDED_USER:
            errorInfo.setErrorMessage(context.getString(R.string.core_dialog_error_7004_text));
            errorInfo.setErrorTitle(context.getString((R.string.core_dialog_error_7004_title)));
            break;
        case INCOMPLETE_USER:
            errorInfo.setErrorMessage(context.getString(R.string.core_dialog_error_7005_text));
            errorInfo.setErrorTitle(context.getString((R.string.core_dialog_error_7005_title)));
            break;
        case MASTER_ACCOUNT:
            errorInfo.setErrorTitle(context.getString(R.string.core_dialog_error_7007_title));
            errorInfo.setErrorMessage(context.getString(R.string.core_dialog_error_7007_text));
            break;
        case INVALID_POSTAL_CODE:
            errorInfo.setErrorMessage(context.getString(R.string.myProfile_dialog_error_4022_text));
            errorInfo.setErrorTitle(context.getString((R.string.myProfile_dialog_error_4022_title)));
            break;
        case ADDRESS_NOT_DELIVERABLE:
            errorInfo.setErrorMessage(context.getString(R.string.myProfile_dialog_error_4060_text));
            errorInfo.setErrorTitle(context.getString((R.string.myProfile_dialog_error_4060_title)));
            break;

        case CUSTOM_ERROR:
            errorInfo.setErrorMessage(errorInfo.getException().getResultError().getErrorMessage());
            break;

        case FORCED_UPDATE_APP:
            errorInfo.setErrorMessage(errorInfo.getException().getResultError().getErrorMessage());
            break;
        case FORCED_UPDATE_OS:

            errorInfo.setErrorMessage(errorInfo.getException().getResultError().getErrorMessage());
            break;
        case NOT_FOUND:
            // This is the only case that sets both buttons: positive reads core_button_ok and
            // negative reads core_button_retry. Both go through getResources().getString, which
            // resolves the same strings as context.getString.
            errorInfo.setErrorTitle(context.getString(R.string.core_dialog_errorGenericTitle));
            errorInfo.setErrorMessage(context
                    .getString(R.string.loginRegistration_label_invalidKvkRegistrationError));
            errorInfo.setPositiveButtonText(context.getResources()
                    .getString(R.string.core_button_ok));
            errorInfo.setNegativeButtonText(context.getResources()
                    .getString(R.string.core_button_retry));
            break;
        // Produces exactly the same title, message and retry button as INVALID_COUPON_CODE, so
        // changing the wording of one without the other makes the two dialogs differ.
        case INVALID_COUPON_FOR_BASKET:
            errorInfo.setErrorTitle(context.getString(R.string.core_dialog_error_screenTitle));
            errorInfo.setErrorMessage(context.getString(R.string.checkout_label_error_4051));
            errorInfo.setPositiveButtonText(context.getString(R.string.core_button_retry));
            break;

        // Generic error.
        case NOT_EXIST:
        case ALREADY_EXIST:
        case INVALID_REQUIREMENT:
        case INVALID_PARAMETER:
        case INVALID_REGISTRATION_REQUEST:
        case INVALID_SAP_STOREID_SLOTS:
        case INVALID_BOOKING_ID:
        case INVALID_RADIUS:
        case INVALID_COMPLEXNUMBER:
        case BASKET_NOT_EXIST:

        case SKU_NOT_EXIST:
        case COLLECTION_NOT_EXIST:
        case INVALID_COLLECTION:
        case INVALID_COLLECTION_TYPE:
        case CATEGORY_NOT_EXIST:
        case LOOKUP_NOT_EXIST:
        case INVALID_SEARCH_FILTER:
        case INVALID_SEARCH_TYPE:
        case INVALID_SEARCH_SORT:
        case PROMOTION_NOT_EXIST:
        case PROMOTION_PERIOD_NOT_EXIST:
        case ORDER_NOT_EXIST:
        case INVALID_PAYMENT_POSTPACK:
        case INVALID_PAYMENT_ORDER_UPDATE:
        case CANNOT_CREATE_DRAFT_ORDER:
        case INVALID_ORDER_SORT:
        case INVALID_ORDER_FILTER:
        case INVALID_ORDER_ID:
        case SERVER_ERROR:
        case INVALID_JSON:
        case NOT_IMPLEMENTED:
        case BAD_REQUEST:
        case LOGIN_FAILED:
        case COUPON_CANT_BE_REMOVED:
            // Every code listed under the generic label falls through to here and gets the generic
            // text and title. Moving a code into this list drops any specific wording, but it also
            // means the code never reaches the default branch, so the server's message is never
            // shown for it.
            errorInfo.setErrorMessage(context.getString(R.string.core_dialog_errorGenericText));
            errorInfo.setErrorTitle(context.getString(R.string.core_dialog_errorGenericTitle));
            break;
        default:
            // Every constant without its own case lands here, including any new code added to the
            // enum but not to this switch. A non-null server message is shown and the title is
            // left as it was. For example, a server message of "Try later" becomes the message
            // with no title change.
            if (errorInfo.getException().getResultError().getErrorMessage() != null) {
                errorInfo.setErrorMessage(errorInfo.getException().getResultError().getErrorMessage());
            } else {
                // The title is set only on this null-message path, so the generic title always
                // appears together with the generic text.
                errorInfo.setErrorMessage(context.getString(R.string.core_dialog_errorGenericText));
                errorInfo.setErrorTitle(context.getString(R.string.core_dialog_errorGenericTitle));
            }
        }
    }
}
