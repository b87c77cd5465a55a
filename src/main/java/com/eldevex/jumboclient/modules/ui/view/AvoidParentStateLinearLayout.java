package com.eldevex.jumboclient.modules.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that does not take over the pressed state of its parent, so a pressed list row
 * does not show its own buttons in this layout as pressed.
 */
public class AvoidParentStateLinearLayout extends LinearLayout {

    public AvoidParentStateLinearLayout(Context context) {
        super(context);
    }

    public AvoidParentStateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvoidParentStateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        // A press handed down from the pressed parent is ignored; a press on this layout itself
        // still shows.
        if (pressed && getParent() instanceof View && ((View) getParent()).isPressed()) {
            return;
        }
        super.setPressed(pressed);
    }
}
