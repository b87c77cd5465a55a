/*
 * Holds one ingredient name with a list of highlight ranges, and renders it as text with those
 * ranges wrapped in bold tags. It is parcelled with the name first and the highlight list second,
 * and each highlight is rebuilt through its own CREATOR.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;

import java.util.List;

@SuppressWarnings("unused")
public class ExtendedProductDetailsIngredient implements Parcelable {

    //region Members
    @NotNull
    private String name;

    private List<ExtendedProductDetailsHighligths> highlights;

    //endregion

    //region Getters

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    //endregion

    public static final Creator<ExtendedProductDetailsIngredient> CREATOR = new Creator<ExtendedProductDetailsIngredient>() {
        @Override
        public ExtendedProductDetailsIngredient createFromParcel(Parcel source) {
            return new ExtendedProductDetailsIngredient(source);
        }

        @Override
        public ExtendedProductDetailsIngredient[] newArray(int size) {
            return new ExtendedProductDetailsIngredient[size];
        }
    };

    public List<ExtendedProductDetailsHighligths> getHighlights() {
        return highlights;
    }

    /**
     * Returns the name with every highlighted range wrapped in bold tags.
     */
    @Override
    public String toString() {

        String formatedString = "";

        // With no highlight list, the name is returned unchanged, which is null if the name is
        // null.
        if (getHighlights() != null) {
            // index marks the end of the last emitted range. Highlights must be in ascending,
            // non-overlapping order for each character to appear exactly once.
            int index = 0;

            for (int i = 0; i < getHighlights().size(); i++) {

                // Copies the plain text between the previous range and this one. For the name
                // "milk, sugar" with ranges (offset 0, length 4) and (offset 6, length 5), this
                // adds ", " before the second range, and the result is "<b>milk</b>,
                // <b>sugar</b>".
                if (getHighlights().get(i).getOffset() > index) {
                    formatedString += this.name.substring(index, getHighlights().get(i).getOffset());
                }

                // substring throws StringIndexOutOfBoundsException when offset plus length exceeds
                // the name's length.
                String string = String.format("<b>%s</b>", this.name.substring(getHighlights().get(i).getOffset(), getHighlights().get(i).getOffset() + getHighlights().get(i).getLength()));
                formatedString += string;

                index =  getHighlights().get(i).getOffset() + getHighlights().get(i).getLength();
            }

            // Appends any text after the last range. An empty highlight list leaves index at 0, so
            // the whole name is appended without bold.
            if(this.name.length() > index){
                String end = this.name.substring(index, this.name.length());
                formatedString += end;
            }

        } else {
            formatedString = this.name;
        }

        return formatedString;
    }

    //region Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.highlights);
    }

    public ExtendedProductDetailsIngredient() {
    }

    private ExtendedProductDetailsIngredient(Parcel in) {
        this.name = in.readString();
        // createTypedArrayList returns null when a null list was written, and toString then falls
        // back to the plain name.
        this.highlights = in.createTypedArrayList(ExtendedProductDetailsHighligths.CREATOR);
    }
    //endregion
}
