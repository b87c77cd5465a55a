/*
 * A user-typed shopping list entry whose payload is just a title, held in the nested Data class.
 * It is generic and never orderable, has no id and matches only itself. It forces the PIECES unit
 * constraints onto its quantity and reports its title for analytics with a value of zero.
 * Parceling writes the payload, quantity, marked flag and type, then the sync uuid, version and
 * deleted flag. The private Parcel constructor reads them back in that order.
 */
package com.eldevex.jumboclient.modules.domain.data.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.jumboclient.application.synchronization.data.JumboSyncField;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;

public class SLICustom extends BaseDataSLI<SLICustom.Data> implements Parcelable {
    /**
     * Leaves data null, so getTitle and setTitle need data assigned before use.
     */
    public SLICustom() {
    }

    public SLICustom(final String title) {
        super(new Data(title), ShoppingListItemType.CUSTOM);
    }

    @Override
    public String getTitle() {
        return data.title;
    }

    public void setTitle(String newTitle) {
        this.data.title = newTitle;
    }

    @Override
    public String getId() {
        return null;
    }

    /**
     * Uses reference equality, so a custom item with an equal title is still a different entry.
     */
    @Override
    public boolean matchesSLI(ShoppingListItem shoppingListItem) {
        return shoppingListItem == this;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int getItemTypeId() {
        // Depends on declaration order in ShoppingListItemType. CUSTOM is first, so this is 0, and
        // reordering the enum changes it.
        return ShoppingListItemType.CUSTOM.ordinal();
    }

    @Override
    public void processQuantityUnit() {
        // Copies step, minimum, default, maximum and decimals from PIECES onto the current
        // quantity; the amount itself is not set here.
        getQuantity().setAmountStep(QuantityUnitsHelper.PIECES.getAmountStep());
        getQuantity().setMinimumAmount(QuantityUnitsHelper.PIECES.getMinimumAmount());
        getQuantity().setDefaultAmount(QuantityUnitsHelper.PIECES.getDefaultAmount());
        getQuantity().setMaximumAmount(QuantityUnitsHelper.PIECES.getMaximumAmount());
        getQuantity().setAmountDecimals(QuantityUnitsHelper.PIECES.getAmountDecimals());
    }

    @Override
    public boolean isGenericItem() {
        return true;
    }

    @Override
    public boolean isOrderable() {
        return false;
    }

    @Override
    public String getLabelToTrack() {
        return getTitle();
    }

    @Override
    public long getValueToTrack() {
        return 0L;
    }

    public static class Data implements Parcelable {
        String id;
        @JumboSyncField
        String title;

        public Data(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the title, then the id; the Parcel constructor must read them in this same
            // order.
            dest.writeString(this.title);
            dest.writeString(this.id);
        }

        private Data(Parcel in) {
            this.title = in.readString();
            this.id = in.readString();
        }

        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the private constructor below, since a Parcel is read by
        // position. A new field has to be added to both at the same spot.
        dest.writeParcelable(this.data, 0);
        dest.writeParcelable(this.quantity, 0);
        dest.writeByte(marked ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeString(getUuid());
        dest.writeInt(getVersion());
        dest.writeByte(isDeleted() ? (byte) 1 : (byte) 0);
    }

    private SLICustom(Parcel in) {
        this.data = in.readParcelable(Data.class.getClassLoader());
        this.quantity = in.readParcelable(QuantityUnit.class.getClassLoader());
        this.marked = in.readByte() != 0;
        this.type = in.readString();
        setUuid(in.readString());
        setVersion(in.readInt());
        setDeleted(in.readByte() != 0);
    }

    public static final Parcelable.Creator<SLICustom> CREATOR = new Parcelable.Creator<SLICustom>() {
        public SLICustom createFromParcel(Parcel source) {
            return new SLICustom(source);
        }

        public SLICustom[] newArray(int size) {
            return new SLICustom[size];
        }
    };
}
