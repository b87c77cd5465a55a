/*
 * Shopping-list title view that appends either an underlined, styled sale text or a styled
 * amount-and-unit text after the title, separated by a space, and reapplies a stored max-lines
 * value after each text change.
 */
package com.eldevex.jumboclient.modules.ui.view.shoppinglist;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;

public class TitleView extends TypefaceTextView {

    /**
     * Last value passed to setMaxLines; 0 means none was set, so setText leaves the line limit
     * alone.
     */
    private int maxLines;


    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.textStyle);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setText(final String title, final String saleText, final String amountAndUnitText) {

        // Sale text takes priority and the amount text is dropped when both are non-empty; title
        // "Milk" with sale "2 for 1" shows "Milk 2 for 1" with the sale part underlined.
        if (!TextUtils.isEmpty(saleText)) {
            SpannableString spanString = new SpannableString(saleText);
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0); //make the underline

            spanString.setSpan(new TextAppearanceSpan(getContext(), R.style.sl_row_sale_txt), 0, spanString.length(), 0);
            setText(TextUtils.concat(title, " ", spanString), TextView.BufferType.SPANNABLE);
        } else if (!TextUtils.isEmpty(amountAndUnitText)) {

            final SpannableString spanString = new SpannableString(amountAndUnitText);
            spanString.setSpan(new TextAppearanceSpan(getContext(), R.style.sl_row_ingredients_amount), 0, spanString.length(), 0);
            setText(TextUtils.concat(title, " ", spanString), TextView.BufferType.SPANNABLE);
        } else {
            setText(title);
        }

        if (maxLines > 0)
            super.setMaxLines(maxLines);
    }

    public void setMaxLines(int maxlines) {
        this.maxLines = maxlines;
        super.setMaxLines(maxlines);
    }

    public void setStrike(boolean strike) {
        super.setStrike(strike);
        // Struck-through items are shown at alpha 80 of 255, about 31% opacity; others at full
        // opacity.
        setTextColor(getTextColors().withAlpha(strike ? 80 : 255));
    }
}
