/*
 * Fills this layout with one inflated item per QuantityUnit, giving the first and last items their
 * own edge backgrounds, and passes touch phases and the chosen unit string to a
 * UnitOptionListener. currentSelectedIndex is applied only while items are being built, so
 * setCurrentSelected must come before setUnits for the first selection to show. A later click
 * marks the new selection itself and stores its index.
 */
package com.eldevex.jumboclient.application.ui.views.amountview.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;

import java.util.List;

public class UnitRowListImpl extends LinearLayout {

    private UnitOptionListener listener;
    /**
     * Index of the selected unit; it defaults to 0, so the first item starts selected.
     */
    private int currentSelectedIndex;

    public UnitRowListImpl(Context context) {
        super(context);
    }

    public UnitRowListImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("NewApi")
    public UnitRowListImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUnits(List<QuantityUnit> units) {
        addUnitViews(units);
    }

    public void setListener(UnitOptionListener listener) {
        this.listener = listener;
    }


    /**
     * Only stores the index; it takes effect on the next setUnits or addUnitViews.
     */
    public void setCurrentSelected(int index) {
        this.currentSelectedIndex = index;
    }

    public interface UnitOptionListener {

        public void onUnitOptionTouchDown();

        public void onUnitOptionTouchUp();

        public void onUnitOptionTouchCancel();

        public void onUnitOptionClick(String unit);

    }

    public void addUnitViews(List<QuantityUnit> units) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Removes old items first, so repeated calls replace the list rather than add to it.
        removeAllViews();
        for (int i = 0; i < units.size(); i++) {
            final int index = i;
            final String unit = units.get(i).getUnit();
            // Passing the parent with false gives the item this layout's params without attaching
            // it; it is added at the end of the loop.
            final LinearLayout view = (LinearLayout) inflater.inflate(R.layout.caf_amount_unit_options_item, this, false);
            final TypefaceTextView text = (TypefaceTextView) view.findViewById(R.id.unit_text);
            text.setText(QuantityUnitsHelper.getSelectorOptions(getResources(), units.get(i)));
            // The last-item case is tested first, so a list with a single item gets the right-edge
            // background.
            if (i == units.size()-1) {
                view.setBackgroundResource(R.drawable.core_background_amount_unit_right);
            } else if (i == 0) {
                view.setBackgroundResource(R.drawable.core_background_amount_unit_left);
            } else {
                view.setBackgroundResource(R.drawable._row_bg);
            }
            if (currentSelectedIndex == i) {
                view.setSelected(true);
            }
            view.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (listener != null) {
                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                listener.onUnitOptionTouchDown();
                                break;
                            case MotionEvent.ACTION_UP:
                                listener.onUnitOptionTouchUp();
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                listener.onUnitOptionTouchCancel();
                                break;
                        }
                    }
                    // Returning false leaves the event unconsumed, so the click listener still
                    // fires.
                    return false;
                }
            });
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears selection on every item and then selects only the tapped item's text,
                    // not its container.
                    for (int j = 0; j < UnitRowListImpl.this.getChildCount(); j++) {
                        UnitRowListImpl.this.getChildAt(j).setSelected(false);
                    }
                    text.setSelected(true);
                    if (listener != null) {
                        listener.onUnitOptionClick(unit);
                    }
                    currentSelectedIndex = index;
                }
            });
            this.addView(view);
        }
    }
}
