package com.eldevex.jumboclient.modules.ui.view.shoppinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceEditTextView;

public class SearchTypefaceEditTextView extends TypefaceEditTextView {
    private DismissKeyboarListener dismissKeyboarListener;

    public SearchTypefaceEditTextView(Context context) {
        super(context);
    }

    public SearchTypefaceEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchTypefaceEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Back reaches this hook before the keyboard handles it, so the listener hears it while the
     * keyboard is shown. It fires on key up only, once per press, and the event still goes to super.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if(dismissKeyboarListener != null){
                dismissKeyboarListener.onDismissKeyboard();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setDismissKeyboarListener(DismissKeyboarListener dismissKeyboarListener){
        this.dismissKeyboarListener = dismissKeyboarListener;
    }

    public interface DismissKeyboarListener {
        void onDismissKeyboard();
    }
}
