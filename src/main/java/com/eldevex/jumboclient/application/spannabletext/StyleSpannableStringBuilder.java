/*
 * Collects plain text in a StringBuilder and, for each styled append, records the character range
 * that piece occupies together with a style resource id. buildSpannable later turns those records
 * into CustomTextAppearanceSpan spans over a new SpannableStringBuilder. Both the text and the
 * range list go through a Parcel, so a builder can be kept in a Bundle and rebuilt into a
 * Spannable later. Parcel order matters: writeToParcel writes the span list first and the text
 * second, and the Parcel constructor reads them back in that same order.
 */
package com.eldevex.jumboclient.application.spannabletext;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.IntRange;
import androidx.annotation.StyleRes;

import com.eldevex.jumboclient.modules.ui.view.CustomTextAppearanceSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * String Builder for constructing Spannable text with style information. Can be used to store the style information in a Bundle and
 * reconstruct the Spannable later.
 */
public class StyleSpannableStringBuilder implements Parcelable {
    public static final Creator<StyleSpannableStringBuilder> CREATOR = new Creator<StyleSpannableStringBuilder>() {
        @Override
        public StyleSpannableStringBuilder createFromParcel(Parcel in) {
            return new StyleSpannableStringBuilder(in);
        }

        @Override
        public StyleSpannableStringBuilder[] newArray(int size) {
            return new StyleSpannableStringBuilder[size];
        }
    };

    /**
     * The full text string.
     */
    private StringBuilder textString = new StringBuilder();

    /**
     * Information about all styles applied to the string
     */
    private List<SpanInfo> spannableInfoList = new ArrayList<>();

    public StyleSpannableStringBuilder() {
    }

    /**
     * Reads the typed span list before the serialized StringBuilder, matching the write order in
     * writeToParcel; swapping either side would misread the Parcel.
     */
    protected StyleSpannableStringBuilder(Parcel in) {
        setSpannableInfoList(new ArrayList<SpanInfo>());
        in.readTypedList(getSpannableInfoList(), SpanInfo.CREATOR);
        textString = (StringBuilder) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(getSpannableInfoList());
        dest.writeSerializable(textString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SpanInfo> getSpannableInfoList() {
        return spannableInfoList;
    }

    public void setSpannableInfoList(List<SpanInfo> spannableInfoList) {
        this.spannableInfoList = spannableInfoList;
    }

    /**
     * Append a piece of string with no style information.
     */
    public void append(String text) {
        // No span is recorded, but the text still extends the length that later styled appends use
        // as their start offset, so their ranges stay aligned.
        textString.append(text);
    }

    /**
     * Append a piece of string with style information.
     *
     * @param text
     *          The text to append
     * @param styleId
     *          The id of the style
     */
    public void append(String text, int styleId) {
        // The range is taken from the length before appending, so it is start-inclusive and
        // end-exclusive. For example, after append("Total ") the length is 6, so append("12.50",
        // style) records 6..11. A null text throws at text.length() before anything is added, so
        // the list stays unchanged.
        spannableInfoList.add(new SpanInfo(textString.length(), textString.length() + text.length(), styleId));
        textString.append(text);
    }

    /**
     * Build the Spannable text with style information.
     */
    public Spannable buildSpannable(Context context) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(textString.toString());

        // Spans are applied in the order they were recorded. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted later at either edge of a range from taking on that style.
        for (int index = 0; index < spannableInfoList.size(); index++) {
            SpanInfo info = spannableInfoList.get(index);
            spannable.setSpan(new CustomTextAppearanceSpan(context, info.styleId), info.spanStart, info.spanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    /**
     * Style information for part of the String.
     */
    private static class SpanInfo implements Parcelable {
        /**
         * Offsets into textString: spanStart is inclusive and spanEnd is exclusive.
         */
        private final int spanStart;
        private final int spanEnd;
        private final int styleId;

        SpanInfo(@IntRange(from = 0) int start, @IntRange(from = 0) int end, @StyleRes int styleId) {
            this.spanStart = start;
            this.spanEnd = end;
            this.styleId = styleId;
        }

        /**
         * Reads the three ints in the same order that writeToParcel writes them.
         */
        protected SpanInfo(Parcel in) {
            spanStart = in.readInt();
            spanEnd = in.readInt();
            styleId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(spanStart);
            dest.writeInt(spanEnd);
            dest.writeInt(styleId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SpanInfo> CREATOR = new Creator<SpanInfo>() {
            @Override
            public SpanInfo createFromParcel(Parcel in) {
                return new SpanInfo(in);
            }

            @Override
            public SpanInfo[] newArray(int size) {
                return new SpanInfo[size];
            }
        };
    }
}
