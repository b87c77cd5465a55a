/*
 * Holds a total count and an InfoItem wrapping a list of Theme, and can travel through a Parcel.
 * Only the total and the list returned by the wrapper's getData go into the parcel. On reading, a
 * new InfoItem is built around the list that was read back.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import com.obdalio.basketlegacy.domain.data.products.Theme;
import android.os.Parcel;
import android.os.Parcelable;

import com.obdalio.base.data.InfoItem;

import java.util.ArrayList;
import java.util.List;

public class ThemesListResult implements Parcelable {

    private int total;
    private InfoItem<List<Theme>> themes;

    public int getTotal() {
        return total;
    }

    public InfoItem<List<Theme>> getThemes() {
        return themes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // Only the wrapped list is written, not the InfoItem itself. A missing wrapper is written
        // as a null list.
        dest.writeTypedList(this.themes != null ? this.themes.getData() : null);
    }

    public ThemesListResult(){}

    private ThemesListResult(Parcel in) {
        this.total = in.readInt();
        // The wrapper is always created here, so themes is non-null after unparceling.
        this.themes = new InfoItem<List<Theme>>();
        List<Theme> themesList = new ArrayList<>();
        in.readTypedList(themesList, Theme.CREATOR);
        this.themes.setData(themesList);
    }

    public static final Parcelable.Creator<ThemesListResult> CREATOR = new Parcelable.Creator<ThemesListResult>() {
        public ThemesListResult createFromParcel(Parcel source) {
            return new ThemesListResult(source);
        }

        public ThemesListResult[] newArray(int size) {
            return new ThemesListResult[size];
        }
    };
}
