/*
 * Opens the link the way a plain URLSpan does, but handles failures on click. A
 * NullPointerException is ignored, and when no activity can handle the link, ActivityUtil handles
 * it with the widget's context.
 */
package com.eldevex.jumboclient.application.ui.component;

import android.content.ActivityNotFoundException;
import android.os.Parcel;
import android.text.style.URLSpan;
import android.view.View;

import com.eldevex.jumboclient.application.util.ActivityUtil;

public class CafURLSpan extends URLSpan {

    public CafURLSpan(String url) {
        super(url);
    }

    public CafURLSpan(Parcel src) {
        super(src);
    }

    @Override
    public void onClick(View widget) {

        try {
            super.onClick(widget);

        } catch (NullPointerException npe) {
            // Ignored
        } catch (ActivityNotFoundException anf){
            // There is no application on Android to handle this intent
            ActivityUtil.handleNoActivityToHandleAction(widget.getContext());
        }
    }
}
