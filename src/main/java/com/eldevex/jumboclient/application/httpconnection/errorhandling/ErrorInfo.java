package com.eldevex.jumboclient.application.httpconnection.errorhandling;

import android.content.Context;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

/**
 * 
 * Data structure which holds information about an error. Used in conjunction with the error dialog pop-ups in response to errors
 * 
 */
public class ErrorInfo {
    protected String errorTitle;
    protected String errorMessage;
    private String positiveButtonText;
    protected String negativeButtonText;

    /**
     * Stays 0 unless a handler or setter assigns an image.
     */
    private int imageResourceId;

    private final CafException e;

    /**
     * e must not be null, since its type is switched on. Types other than SERVER, CLIENT and
     * NETWORK leave every text null and the image 0.
     */
    public ErrorInfo(Context context, CafException e) {
        this.e = e;

        switch (e.getType()) {
        case SERVER:
            handleServerError(context, e);
            break;

        case CLIENT:
            handleClientError(context, e);
            break;

        case NETWORK:
            handleNetworkError(context, e);
            break;

        default:
            break;
        }
    }

    /**
     * Takes the texts exactly as given, with no defaults, and leaves the image at 0.
     */
    public ErrorInfo(String titleText, String descText, String positiveButtonText, String negativeButtonText,
            CafException e) {

        this.errorTitle = titleText;
        this.errorMessage = descText;

        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;

        // Exception that caused this error info
        this.e = e;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public CafException getException() {
        return e;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    private void handleServerError(Context context, CafException e) {
        // The ok text and icon must be set before mapError runs, because the ErrorAdapter contract
        // promises they are already present. Title and message are left entirely to the adapter.
        positiveButtonText = context.getString(R.string.core_button_ok);

        imageResourceId = R.drawable.core_icon_general_error;

        // handle app specific error code
        CafClassWiring.getErrorAdapter().mapError(this, context);
    }

    private void handleClientError(Context context, CafException e) {
        // The generic defaults are assigned first so that handleCustomClientError sees them and
        // can overwrite any of them.
        errorTitle = context.getString(R.string.core_dialog_errorGenericTitle);
        errorMessage = context.getString(R.string.core_dialog_errorGenericText);

        positiveButtonText = context.getString(R.string.core_button_ok);

        negativeButtonText = context.getString(R.string.core_button_retry);

        imageResourceId = R.drawable.core_icon_general_error;

        // Check for specific error codes which internally set the ErrorInfo alert
        // dialog box text, rather than relying on the custom error handler.
        if (e.getErrorCode() == 501) {
            // No Connection : explicitly set error handling
            errorTitle = context.getString(R.string.core_dialog_errorNetworkTitle_android);
            // No connection (code 501) replaces every default, including the icon, and skips
            // handleCustomClientError. The retry-settings dialog checks the same code to offer a
            // settings button.
            errorMessage = context.getString(R.string.core_dialog_errorNetworkText_android);
            negativeButtonText = context.getString(R.string.core_button_errorSettings_android);
            positiveButtonText = context.getString(R.string.core_button_ok);
            imageResourceId = R.drawable.core_icon_no_connection;
        } else {
            // Extra hook for implementing app to handle client errors
            handleCustomClientError(context, e);
        }
    }

    private void handleNetworkError(Context context, CafException e) {
        // Network errors get fixed texts with a retry option and no app hook.
        errorTitle = context.getString(R.string.core_dialog_errorInternetTitle);
        errorMessage = context.getString(R.string.core_dialog_errorInternetText);

        positiveButtonText = context.getString(R.string.core_button_ok);

        negativeButtonText = context.getString(R.string.core_button_retry);

        imageResourceId = R.drawable.core_icon_no_connection;
    }

    /**
     * Override this method to do additional handling of client errors other than a missing connection. It is called after the default client
     * error texts have been set.
     * 
     * @param context
     * @param exception
     * 
     * @return true if the client error was handled
     */
    protected boolean handleCustomClientError(Context context, CafException exception) {
        // do nothing as a default
        return false;
    }
}
