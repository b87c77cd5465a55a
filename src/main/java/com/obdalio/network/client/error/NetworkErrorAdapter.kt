/*
 * Turns an ErrorCode, plus an optional message from the server, into an ErrorInfo of user-facing
 * strings read from the given Context's resources. The object holds no state, so calls can come in
 * any order and each call reads its strings anew. Each when branch either takes a fixed title and
 * text pair from resources or passes the server message through as the text. Any code without its
 * own branch falls to a last branch that prefers the server message.
 */
package com.obdalio.network.client.error

import android.content.Context
import com.obdalio.network.R
import com.obdalio.network.client.error.ErrorCode.*

object NetworkErrorAdapter {
    // errorMessage defaults to null and is read only by the MAINTENANCE_MODE group,
    // OVERLOADED_NUTRILON, MIN_ORDER_VALUE and the else branch; every other branch ignores it, so
    // mapError(context, SERVER_ERROR, "x") still returns the generic pair and drops "x".
    fun mapError(context: Context, errorCode: ErrorCode, errorMessage: String? = null): ErrorInfo {

        // Because of the else branch, a new ErrorCode constant compiles without a branch of its
        // own and gets the else behaviour; add a branch above else to give it fixed strings.
        return when (errorCode) {
            // These codes get the same generic title and text as the else branch does when
            // errorMessage is null, but they never show the server message, so moving a code
            // between this list and else changes what the user sees.
            NOT_EXIST,
            ALREADY_EXIST,
            INVALID_REQUIREMENT,
            INVALID_PARAMETER,
            INVALID_SAP_STOREID_SLOTS,
            INVALID_BOOKING_ID,
            INVALID_RADIUS,
            INVALID_COMPLEXNUMBER,
            BASKET_NOT_EXIST,
            SKU_NOT_EXIST,
            COLLECTION_NOT_EXIST,
            INVALID_COLLECTION,
            INVALID_COLLECTION_TYPE,
            CATEGORY_NOT_EXIST,
            LOOKUP_NOT_EXIST,
            INVALID_SEARCH_FILTER,
            INVALID_SEARCH_TYPE,
            INVALID_SEARCH_SORT,
            PROMOTION_NOT_EXIST,
            PROMOTION_PERIOD_NOT_EXIST,
            ORDER_NOT_EXIST,
            INVALID_PAYMENT_POSTPACK,
            INVALID_PAYMENT_ORDER_UPDATE,
            CANNOT_CREATE_DRAFT_ORDER,
            INVALID_ORDER_SORT,
            INVALID_ORDER_FILTER,
            INVALID_ORDER_ID,
            SERVER_ERROR,
            INVALID_JSON,
            NOT_IMPLEMENTED,
            BAD_REQUEST,
            LOGIN_FAILED,
            COUPON_CANT_BE_REMOVED -> ErrorInfo(
                context.getString(R.string.core_dialog_error_screenTitle),
                context.getString(R.string.core_dialog_errorGenericText)
            )

            // Two-argument ErrorInfo with a title and text pair specific to this code.
            PRODUCT_EXCEEDS_MAXIMUM_QUANTITY ->
                ErrorInfo(
                    context.getString(R.string.checkout_dialog_error_4026_title),
                    context.getString(R.string.checkout_dialog_error_4026_text)
                )

            ORDER_EXCEEDS_MAXIMUM_ORDER_LINES ->
                ErrorInfo(
                    context.getString(R.string.checkout_dialog_error_4027_title),
                    context.getString(R.string.checkout_dialog_error_4027_text)
                )

            // Both coupon codes share one result: the generic screen title, a coupon text, and a
            // third string taken from the core_button_retry resource.
            INVALID_COUPON_CODE, INVALID_COUPON_FOR_BASKET -> ErrorInfo(
                context.getString(R.string.core_dialog_error_screenTitle),
                context.getString(R.string.checkout_label_error_4051),
                context.getString(R.string.core_button_retry)
            )

            // Each of the branches from here on that names a single code maps it to its own title
            // and text resource pair.
            CANNOT_CANCEL_ORDER -> ErrorInfo(
                context.getString(R.string.orders_dialog_error_4055_title),
                context.getString(R.string.orders_dialog_error_4055_text)
            )

            BLOCKED_USER -> ErrorInfo(
                context.getString(R.string.core_dialog_error_7003_title),
                context.getString(R.string.core_dialog_error_7003_text)
            )

            INVALID_REGISTRATION_REQUEST -> ErrorInfo(
                context.getString(R.string.myJumbo_dialog_error_4011_title),
                context.getString(R.string.myJumbo_dialog_error_4011_text)
            )

            // The braces around this and similar branches do not change the result; the ErrorInfo
            // is still the branch's value.
            AUTH_ERROR -> {
                ErrorInfo(
                    context.getString(R.string.core_dialog_error_9004_title),
                    context.getString(R.string.core_dialog_error_9004_text)
                )
            }

            INVALID_LOGIN_CREDENTIALS_REQUEST ->
                ErrorInfo(
                    context.getString(R.string.loginRegistration_dialog_error_4014_title),
                    context.getString(R.string.loginRegistration_dialog_error_4014_text)
                )

            // Two password codes share the same 4010 title and text resources.
            INVALID_CHANGE_PASSWORD_REQUEST,
            INVALID_CURRENT_PASSWORD ->
                ErrorInfo(
                    context.getString(R.string.myJumbo_dialog_error_4010_title),
                    context.getString(R.string.myJumbo_dialog_error_4010_text)
                )

            INVALID_RESET_PASSWORD_REQUEST ->
                ErrorInfo(
                    context.getString(R.string.myJumbo_dialog_error_4015_title),
                    context.getString(R.string.myJumbo_dialog_error_4015_text)
                )

            ADDRESS_NOT_FOUND ->
                ErrorInfo(
                    context.getString(R.string.myProfile_dialog_error_4016_title),
                    context.getString(R.string.myProfile_dialog_error_4016_text)
                )

            // Pairs the generic screen title with a text specific to this code.
            ORDER_SLOT_NOT_EXIST -> {
                ErrorInfo(
                    context.getString(R.string.core_dialog_error_screenTitle),
                    context.getString(R.string.checkout_dialog_error_4019_text)
                )
            }

            SLOT_CAPACITY_NOT_AVAILABLE -> {
                ErrorInfo(
                    context.getString(R.string.checkout_dialog_error_4020_title),
                    context.getString(R.string.checkout_dialog_error_4020_text)
                )
            }

            // The title is an empty string rather than null, so the ErrorInfo carries only the
            // resource text.
            ETIMEDOUT ->
                ErrorInfo(
                    "",
                    context.getString(R.string.core_dialog_error_5005_text)
                )

            BLOCKED_SUSPENDED_USER ->
                ErrorInfo(
                    context.getString(R.string.core_dialog_error_7004_title),
                    context.getString(R.string.core_dialog_error_7004_text)
                )

            // Both strings come from the caller: the title is always empty, and a null
            // errorMessage gives ErrorInfo("", "").
            MAINTENANCE_MODE, CUSTOM_ERROR, FORCED_UPDATE_APP, FORCED_UPDATE_OS ->
                ErrorInfo(
                    "",
                    errorMessage ?: ""
                )

            INVALID_POSTAL_CODE ->
                ErrorInfo(
                    context.getString(R.string.myProfile_dialog_error_4022_title),
                    context.getString(R.string.myProfile_dialog_error_4022_text)
                )

            INCOMPLETE_USER -> {
                ErrorInfo(
                    context.getString(R.string.core_dialog_error_7005_title),
                    context.getString(R.string.core_dialog_error_7005_text)
                )
            }

            MASTER_ACCOUNT -> {
                ErrorInfo(
                    context.getString(R.string.core_dialog_error_7007_title),
                    context.getString(R.string.core_dialog_error_7007_text)
                )
            }

            ADDRESS_NOT_DELIVERABLE ->
                ErrorInfo(
                    context.getString(R.string.myProfile_dialog_error_4060_title),
                    context.getString(R.string.myProfile_dialog_error_4060_text)
                )

            // Reuses the 4060 title resource of ADDRESS_NOT_DELIVERABLE, with the server message
            // as the text, or "" when it is null.
            OVERLOADED_NUTRILON ->
                ErrorInfo(
                    context.getString(R.string.myProfile_dialog_error_4060_title),
                    errorMessage ?: ""
                )

            INVALID_ORDER_CUTOFF -> {
                ErrorInfo(
                    context.getString(R.string.checkout_dialog_error_4043_title),
                    context.getString(R.string.checkout_dialog_error_4043_text)
                )
            }

            // The title comes from resources while the text comes from the server, so a null
            // errorMessage leaves a title with empty text.
            MIN_ORDER_VALUE -> {
                ErrorInfo(
                    context.getString(R.string.checkout_dialog_error_4044_title),
                    errorMessage ?: ""
                )
            }

            MISSING_COLLECTION_SLOT_ORDER -> {
                ErrorInfo(
                    context.getString(R.string.checkout_dialog_error_4045_title),
                    context.getString(R.string.checkout_dialog_error_4045_text)
                )
            }

            // The only branch with four strings: after title and text come the core_button_ok and
            // core_button_retry resources. context.resources.getString resolves the same strings
            // as context.getString.
            NOT_FOUND -> {
                ErrorInfo(
                    context.getString(R.string.core_dialog_error_screenTitle),
                    context.getString(R.string.loginRegistration_label_invalidKvkRegistrationError),
                    context.resources.getString(R.string.core_button_ok),
                    context.resources.getString(R.string.core_button_retry)
                )
            }

            // A single code mapped to the orders cutoff-time title and text.
            EARLY_CONCLUSION_NOT_APPLICABLE -> {
                ErrorInfo(
                    context.getString(R.string.orders_title_errorCutoffTime),
                    context.getString(R.string.orders_text_errorCutoffTime)
                )
            }

            else -> {
                // Unmapped codes show the server's message if there is one, otherwise the generic error
                if (errorMessage != null) {
                    // An empty but non-null message still takes this path, so errorMessage ""
                    // yields ErrorInfo("", "") and not the generic text.
                    ErrorInfo(
                        "",
                        errorMessage
                    )
                } else {
                    // Same two resources as the grouped generic branch at the top of the when.
                    ErrorInfo(
                        context.getString(R.string.core_dialog_error_screenTitle),
                        context.getString(R.string.core_dialog_errorGenericText)
                    )
                }
            }

        }
    }
}
