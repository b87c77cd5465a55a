package com.eldevex.jumboclient.application.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obdalio.legacy.ui.R;

/**
 * Helpers around activities: the soft keyboard of a view, and telling the user when no app can
 * handle an action.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * Hides the soft keyboard that the window of the view shows.
     */
    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Gives the view focus and shows the soft keyboard for it.
     */
    public static void showSoftKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Tells the user that no installed app can handle the requested action.
     */
    public static void handleNoActivityToHandleAction(Context context) {
        Toast.makeText(context, context.getString(R.string.core_label_noAppToHandleAction), Toast.LENGTH_LONG).show();
    }
}
