package com.eldevex.jumboclient.modules.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceEditTextView;

/**
 * Typeface edit text that notifies a listener when the keyboard is dismissed with the back key.
 */
public class SearchHomeStoreTypefaceEditTextView extends TypefaceEditTextView {
    private DismissKeyboarListener dismissKeyboarListener;

    public SearchHomeStoreTypefaceEditTextView(Context context) {
        super(context);
    }

    public SearchHomeStoreTypefaceEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchHomeStoreTypefaceEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Runs before the input method takes the back key, on both key down and key up, so the
        // listener fires on key up only, once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (dismissKeyboarListener != null) {
                dismissKeyboarListener.onDismissKeyboard();
            }
        }
        // The event is still passed on, so the keyboard closes as usual.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setDismissKeyboarListener(DismissKeyboarListener dismissKeyboarListener) {
        this.dismissKeyboarListener = dismissKeyboarListener;
    }

    public interface DismissKeyboarListener {
        void onDismissKeyboard();
    }
}
