/*
 * Holds one filter group that Gson parses from JSON (title, id, type and its filter items), and
 * lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order: title, then a presence byte for items, then the item
 * list, then id, then the type's ordinal. Changing one side without the other makes the reader
 * take the wrong values.
 */
package com.eldevex.jumboclient.application.ui.views.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.basketlegacy.ui.views.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupItem implements Parcelable {

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FilterItem> getItems() {
        return items;
    }

    public String getId() {
        return id;
    }

    public FilterGroupType getType() {
        return type;
    }

    public enum FilterGroupType {
        @SerializedName("group")
        GROUP,

        @SerializedName("quickfilter")
        QUICKFILTER,
    }

    @SuppressWarnings("unused")
    private String title;

    @SuppressWarnings("unused")
    @NotNull
    private List<FilterItem> items;

    @SuppressWarnings("unused")
    private String id;

    @SuppressWarnings("unused")
    @NotNull
    private FilterGroupType type;

    protected FilterGroupItem(Parcel in) {
        this.title = in.readString();
        // The byte written before the list tells whether items was null: 1 rebuilds and fills a
        // list, and any other value leaves items null.
        if (in.readByte() == 0x01) {
            this.items = new ArrayList<>();
            in.readList(this.items, FilterItem.class.getClassLoader());
        }
        else {
            this.items = null;
        }
        this.id = in.readString();
        // Restores the enum from its position in values(), matching the ordinal that writeToParcel
        // writes.
        this.type = FilterGroupType.values()[in.readInt()];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        if (items == null) {
            dest.writeByte((byte) (0x00));
        }
        else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.items);
        }
        dest.writeString(this.id);
        // type is dereferenced here, so writing throws NullPointerException when type is null.
        dest.writeInt(this.type.ordinal());
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays of this class from a parcel.
     */
    @SuppressWarnings("unused")
    public static final Creator<FilterGroupItem> CREATOR = new Creator<FilterGroupItem>() {
        @Override
        public FilterGroupItem createFromParcel(Parcel in) {
            return new FilterGroupItem(in);
        }

        @Override
        public FilterGroupItem[] newArray(int size) {
            return new FilterGroupItem[size];
        }
    };
}
