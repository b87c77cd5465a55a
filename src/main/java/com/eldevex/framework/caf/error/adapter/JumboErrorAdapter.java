/*
 * Turns a server error code into dialog text by writing localized strings, or the server's own
 * message, into the title, message and button fields of the given ErrorInfo. The code is read from
 * the ResultError carried by the ErrorInfo's exception and resolved through ErrorCode.fromString,
 * and one switch picks what to write for that code. Fields a case does not assign are left as the
 * caller set them, so the caller can prepare defaults before calling mapError and read the filled
 * fields afterwards.
 */
package com.eldevex.framework.caf.error.adapter;

import android.content.Context;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorAdapter;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.obdalio.libraries.l10n.R;

/**
 * Maps application error codes to localized dialog texts.
 */
public class JumboErrorAdapter implements ErrorAdapter {
	
    /**
     * Fills the title, message and button texts of the given error info based on the
     * error code returned by the server.
     */
    @Override
    public void mapError(ErrorInfo errorInfo, Context context) {
        // fromString compares codes ignoring case and returns UNKNOWN for a null code or one with
        // no matching constant. For example, "4017" has no constant, becomes UNKNOWN and goes to
        // the default branch.
        switch(ErrorCode.fromString(errorInfo.getException().getResultError().getCode())) {
        	case SLOT_CAPACITY_NOT_AVAILABLE: {
        		// These dialog texts are keyed by the numeric code, so the resource names follow
        		// the ErrorCode values (SLOT_CAPACITY_NOT_AVAILABLE is "4020").
        		errorInfo.errorMessage = context.getString(R.string.checkout_dialog_error_4020_text);
        		errorInfo.errorTitle = context.getString(R.string.checkout_dialog_error_4020_title);
        	} break;
        	case INVALID_ORDER_CUTOFF: {
        		errorInfo.errorMessage = context.getString(R.string.checkout_dialog_error_4043_text);
        		errorInfo.errorTitle = context.getString(R.string.checkout_dialog_error_4043_title);
        	} break;
        	case MIN_ORDER_VALUE: {
        		// The message is taken from the server, which supplies the order-specific wording;
        		// only the title is localized. A null server message is assigned as it is.
        		errorInfo.errorMessage = errorInfo.getException().getResultError().getMessage();
        		errorInfo.errorTitle = context.getString(R.string.checkout_dialog_error_4044_title);
        	} break;
        	case MISSING_COLLECTION_SLOT_ORDER: {
        		errorInfo.errorMessage = context.getString(R.string.checkout_dialog_error_4045_text);
        		errorInfo.errorTitle = context.getString(R.string.checkout_dialog_error_4045_title);
        	} break;
            case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY :{
                errorInfo.errorMessage = context.getString(R.string.checkout_dialog_error_4026_text);
                errorInfo.errorTitle = context.getString(R.string.checkout_dialog_error_4026_title);
            } break;
            case ORDER_EXCEEDS_MAXIMUM_ORDER_LINES : {
                errorInfo.errorMessage = context.getString(R.string.checkout_dialog_error_4027_text);
                errorInfo.errorTitle = context.getString(R.string.checkout_dialog_error_4027_title);
            } break;
            // Both coupon codes share the 4051 text and relabel the positive button as retry. The
            // negative button is not touched.
            case INVALID_COUPON_CODE:
            case INVALID_COUPON_FOR_BASKET: {
				errorInfo.errorTitle = context.getString(R.string.core_dialog_error_screenTitle);
				errorInfo.errorMessage = context.getString(R.string.checkout_label_error_4051);
				errorInfo.positiveButtonText = context.getString(R.string.core_button_retry);
			} break;

            case CANNOT_CANCEL_ORDER : {
                errorInfo.errorMessage = context.getString(R.string.orders_dialog_error_4055_text);
                errorInfo.errorTitle = context.getString(R.string.orders_dialog_error_4055_title);
            } break;
			case BLOCKED_USER : {
				errorInfo.errorMessage = context.getString(R.string.core_dialog_error_7003_text);
				errorInfo.errorTitle = context.getString(R.string.core_dialog_error_7003_title);
			} break;
			case INVALID_REGISTRATION_REQUEST : {
				errorInfo.errorMessage = context.getString(R.string.myJumbo_dialog_error_4011_text);
				errorInfo.errorTitle = context.getString(R.string.myJumbo_dialog_error_4011_title);
			} break;
			case AUTH_ERROR : {
				errorInfo.errorMessage = context.getString(R.string.core_dialog_error_9004_text);
				errorInfo.errorTitle = context.getString(R.string.core_dialog_error_9004_title);
			} break;
			case INVALID_LOGIN_CREDENTIALS_REQUEST : {
				errorInfo.errorMessage = context.getString(R.string.loginRegistration_dialog_error_4014_text);
				errorInfo.errorTitle = context.getString(R.string.loginRegistration_dialog_error_4014_title);
			} break;
            // A rejected change request and a wrong current password show the same 4010 dialog, so
            // the user is not told which check failed.
            case INVALID_CHANGE_PASSWORD_REQUEST:
			case INVALID_CURRENT_PASSWORD : {
				errorInfo.errorMessage = context.getString(R.string.myJumbo_dialog_error_4010_text);
				errorInfo.errorTitle = context.getString(R.string.myJumbo_dialog_error_4010_title);
			} break;
			case INVALID_RESET_PASSWORD_REQUEST : {
				errorInfo.errorMessage = context.getString(R.string.myJumbo_dialog_error_4015_text);
				errorInfo.errorTitle = context.getString(R.string.myJumbo_dialog_error_4015_title);
			} break;
			// An invalid parameter gets the same generic texts as the large group of codes further
			// down.
			case INVALID_PARAMETER :{
				errorInfo.errorMessage = context.getString(R.string.core_dialog_errorGenericText);
				errorInfo.errorTitle = context.getString(R.string.core_dialog_errorGenericTitle);
			} break;
			case ADDRESS_NOT_FOUND : {
				errorInfo.errorTitle = context.getString(R.string.myProfile_dialog_error_4016_title);
                errorInfo.errorMessage = context.getString(R.string.myProfile_dialog_error_4016_text);
			} break;
			case ADDRESS_NOT_DELIVERABLE : {
				errorInfo.errorTitle = context.getString(R.string.myProfile_dialog_error_4060_title);
                errorInfo.errorMessage = context.getString(R.string.myProfile_dialog_error_4060_text);
			} break;
			// A generic title is paired with a message specific to a missing slot.
			case ORDER_SLOT_NOT_EXIST : {
				errorInfo.errorTitle = context.getString(R.string.core_dialog_errorGenericTitle);
				errorInfo.errorMessage = context.getString(R.string.checkout_dialog_error_4019_text);
			} break;
			// Only the message is set, so the dialog keeps whatever title the ErrorInfo already
			// held.
			case ETIMEDOUT : {
				errorInfo.errorMessage = context.getString(R.string.core_dialog_error_5005_text);
			} break;
			// Forced update, maintenance and custom errors show the server's message as given and
			// leave the title unchanged.
			case FORCED_UPDATE_APP :
			case FORCED_UPDATE_OS :
			case MAINTENANCE_MODE :
			case CUSTOM_ERROR: {
				errorInfo.errorMessage = errorInfo.getException().getResultError().getMessage();
			} break;
			case BLOCKED_SUSPENDED_USER: {
				errorInfo.errorMessage = context.getString(R.string.core_dialog_error_7004_text);
				errorInfo.errorTitle = context.getString(R.string.core_dialog_error_7004_title);
			} break;
			case INCOMPLETE_USER: {
				errorInfo.errorMessage = context.getString(R.string.core_dialog_error_7005_text);
				errorInfo.errorTitle = context.getString(R.string.core_dialog_error_7005_title);
			} break;
			case MASTER_ACCOUNT: {
				errorInfo.errorTitle = context.getString(R.string.core_dialog_error_7007_title);
                errorInfo.errorMessage = context.getString(R.string.core_dialog_error_7007_text);
			} break;
			case INVALID_POSTAL_CODE: {
				errorInfo.errorMessage = context.getString(R.string.myProfile_dialog_error_4022_text);
				errorInfo.errorTitle = context.getString(R.string.myProfile_dialog_error_4022_title);
			} break;
			case OVERLOADED_NUTRILON: {
				// This reuses the 4060 "not deliverable" title, with the server's message as the
				// text.
				errorInfo.errorTitle = context.getString(R.string.myProfile_dialog_error_4060_title);
				errorInfo.errorMessage = errorInfo.getException().getResultError().getMessage();
			} break;
			// This is the only case that sets both buttons, with OK as positive and retry as
			// negative, and its message is about an invalid registration number rather than a
			// generic not-found text.
			case NOT_FOUND : {
				errorInfo.errorTitle = context.getString(R.string.core_dialog_errorGenericTitle);
				errorInfo.errorMessage = context.getString(R.string.loginRegistration_label_invalidKvkRegistrationError);
                errorInfo.positiveButtonText = context.getResources().getString(R.string.core_button_ok);
                errorInfo.negativeButtonText = context.getResources().getString(R.string.core_button_retry);
			} break;
			case EARLY_CONCLUSION_NOT_APPLICABLE : {
				errorInfo.errorTitle = context.getString(R.string.orders_title_errorCutoffTime);
				errorInfo.errorMessage = context.getString(R.string.orders_text_errorCutoffTime);
			} break;
			case CANCELLED_PRE_RESERVED_SLOT : {
				errorInfo.errorTitle = context.getString(R.string.orders_title_errorPreReservedSlots);
				errorInfo.errorMessage = context.getString(R.string.orders_text_errorPreReservedSlots);
			} break;
			// Every code listed here shows the generic title and text, so any server detail for
			// these codes is dropped.
			case NOT_IMPLEMENTED : 
			case BAD_REQUEST :
			case ORDER_NOT_EXIST: 
			case NOT_EXIST:
			case ALREADY_EXIST:
			case BASKET_NOT_EXIST:
			case INVALID_BOOKING_ID:
			case INVALID_JSON:
			case INVALID_COLLECTION:
			case INVALID_COLLECTION_TYPE:
			case INVALID_REQUIREMENT:
			case SKU_NOT_EXIST:
			case COLLECTION_NOT_EXIST:
			case INVALID_COMPLEXNUMBER:
			case CANNOT_CREATE_DRAFT_ORDER:
			case INVALID_ORDER_FILTER:
			case INVALID_ORDER_SORT:
			case SERVER_ERROR:
			case PROMOTION_NOT_EXIST:
			case PROMOTION_PERIOD_NOT_EXIST:
			case INVALID_ORDER_ID:
			case INVALID_PAYMENT_POSTPACK:
			case INVALID_PAYMENT_ORDER_UPDATE:
			case INVALID_RADIUS:
			case INVALID_SAP_STOREID_SLOTS:
			case CATEGORY_NOT_EXIST:
			case LOOKUP_NOT_EXIST:
			case INVALID_SEARCH_FILTER:
			case INVALID_SEARCH_TYPE: 
			case INVALID_SEARCH_SORT: 
			case LOGIN_FAILED:
			case COUPON_CANT_BE_REMOVED: {
				errorInfo.errorMessage = context.getString(R.string.core_dialog_errorGenericText);
				errorInfo.errorTitle = context.getString(R.string.core_dialog_errorGenericTitle);
			} break;
			// Every ErrorCode constant other than UNKNOWN has its own case above, so this branch
			// runs only for a null code or a code that no constant matches.
			default: {
				// unmapped codes show the server message when there is one
				if(errorInfo.getException().getResultError().getMessage()!=null){
					// When the server sent a message, only the message is replaced and the title
					// stays as the caller set it. Both fields are overwritten only in the generic
					// fallback below.
					errorInfo.errorMessage = errorInfo.getException().getResultError().getMessage();
				} else {
					errorInfo.errorMessage = context.getString(R.string.core_dialog_errorGenericText);
					errorInfo.errorTitle = context.getString(R.string.core_dialog_errorGenericTitle);
				}
			}
        }
    }
}
