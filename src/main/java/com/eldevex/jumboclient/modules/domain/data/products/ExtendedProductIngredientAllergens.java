/*
 * Holds an ingredient name together with a list of highlight ranges, and is passed between
 * components as a Parcelable. The name and highlight list are set only by the Parcel constructor,
 * which reads them in the same order writeToParcel writes them. toString turns the ranges into an
 * HTML-style string with each highlighted part in bold.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExtendedProductIngredientAllergens implements Parcelable{

    private String name;
    private List<ExtendedProductDetailsHighligths> highlights;

    public ExtendedProductIngredientAllergens()
    {

    }
    public String getName() {
        return name;
    }

    public List<ExtendedProductDetailsHighligths> getHighlights() {
        return highlights;
    }


    /**
     * The highlight list is read with the highlight type's CREATOR, matching the writeTypedList
     * call in writeToParcel.
     */
    protected ExtendedProductIngredientAllergens(Parcel in) {
        name = in.readString();
        highlights = in.createTypedArrayList(ExtendedProductDetailsHighligths.CREATOR);
    }

    // Returns the name with every highlighted range wrapped in <b> tags.
    @Override
    public String toString()
    {
        String formatedString = "";
        // With a null highlight list the name is returned unchanged. With an empty list the loop
        // is skipped and the whole name is copied.
        if(getHighlights()!=null)
        {
            // index marks the end of the last bold range. The highlights must be sorted by
            // ascending offset and lie inside the name, or substring throws.
            int index = 0;
            for (int i = 0; i < getHighlights().size(); i++) {
                // For "Milk and soy" with highlights (0,4) and (9,3): the first range has no plain
                // prefix and gives "<b>Milk</b>". The second adds " and " and then "<b>soy</b>".
                if (getHighlights().get(i).getOffset() > index)
                {
                    formatedString+=  this.name.substring(index, getHighlights().get(i).getOffset());
                }
                String temp = String.format("<b>%s</b>", this.name.substring(getHighlights().get(i).getOffset(), getHighlights().get(i).getOffset() + getHighlights().get(i).getLength()));
                formatedString+=temp;
                index = getHighlights().get(i).getOffset() + getHighlights().get(i).getLength();


            }

            // Appends any plain text after the last range; in the example index reaches 12, the
            // full length, so nothing is added.
            if (this.name.length() > index)
            {
                String end = this.name.substring(index, this.name.length());
                formatedString+= end;
            }
        }
        else formatedString = this.name;
        return formatedString;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.highlights);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtendedProductIngredientAllergens> CREATOR = new Creator<ExtendedProductIngredientAllergens>() {
        @Override
        public ExtendedProductIngredientAllergens createFromParcel(Parcel in) {
            return new ExtendedProductIngredientAllergens(in);
        }

        @Override
        public ExtendedProductIngredientAllergens[] newArray(int size) {
            return new ExtendedProductIngredientAllergens[size];
        }
    };
}
