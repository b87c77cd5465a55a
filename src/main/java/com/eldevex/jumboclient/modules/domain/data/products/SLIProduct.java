/*
 * Wraps a Product as a shopping list entry of type PRODUCT, together with a chosen quantity unit
 * and a flag saying whether the entry's price has been refreshed. Incrementing, decrementing or
 * changing the unit clears the flag, and afterSyncCallback sets it again, so the flag is true only
 * when no quantity change has happened since the last sync callback or setter call.
 * processQuantityUnit copies the amount limits from the product's matching quantity option onto
 * the current quantity, or falls back to whole-piece defaults. The parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.BaseDataSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItemType;

public class SLIProduct extends BaseDataSLI<Product> implements Parcelable {

    /**
     * False after construction and after any quantity change. True only after afterSyncCallback or
     * setIsPriceUpdated(true).
     */
    protected boolean isPriceUpdated;

    public SLIProduct(Product product) {
        super(product, ShoppingListItemType.PRODUCT);
        isPriceUpdated = false;
        // The product's default unit is dereferenced here, so every product passed in must provide
        // one. The entry starts at that unit's default amount.
        quantity = new QuantityUnit(product.getDefaultQuantityUnit().getDefaultAmount(), product.getDefaultQuantityUnit());
    }

    /**
     * Reads product, quantity, marked, type, uuid, version, deleted and price flag, the same order
     * writeToParcel uses. Moving any read would misalign every field after it.
     */
    private SLIProduct(Parcel productSLI) {
        this.isPriceUpdated = false;
        this.data = productSLI.readParcelable(Product.class.getClassLoader());
        this.quantity = productSLI.readParcelable(QuantityUnit.class.getClassLoader());
        this.marked = productSLI.readByte() != 0;
        this.type = productSLI.readString();
        setUuid(productSLI.readString());
        setVersion(productSLI.readInt());
        setDeleted(productSLI.readByte() != 0);
        this.isPriceUpdated = productSLI.readByte() != 0;
    }

    @Override
    public String getId() {
        return data.getId();
    }

    @Override
    public int getItemTypeId() {
        return ShoppingListItemType.PRODUCT.ordinal();
    }

    /**
     * The promotional price wins whenever it is set. For example, with a regular and a promotional
     * price both present, the promotional one is returned. Returns null when the product has no
     * prices or neither price is set.
     */
    public Price getPrice() {
        if (data.getPrices() != null) {
            // first show promo price IF present, if not show price
            if (data.getPrices().getPromotionalPrice() != null) {
                return data.getPrices().getPromotionalPrice();
            }
            else if (data.getPrices().getPrice() != null) {
                return data.getPrices().getPrice();
            }
        }
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public Product getProduct() {
        return data;
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    public String getAmountUnit() {
        return data.getPackSizeDisplay();
    }

    @Override
    public void incrementBy(int incrementStep) {
        // The step is applied by the base class first. Any change in amount then invalidates the
        // last synced price.
        super.incrementBy(incrementStep);
        isPriceUpdated = false;
    }

    @Override
    public void decrementBy(int decrementStep) {

        // Same rule as incrementBy: a changed amount marks the price as no longer updated.
        super.decrementBy(decrementStep);
        isPriceUpdated = false;
    }

    @Override
    public void changeQuantityUnit(QuantityUnit newUnit) {
        // The flag is cleared whether or not the new unit differs from the current one.
        isPriceUpdated = false;
        super.changeQuantityUnit(newUnit);
    }

    /**
     * If the price of the item was UPDATED.
     */
    public boolean isPriceUpdated() {
        return isPriceUpdated;
    }

    /**
     * Called after synchronisation, and the only shown place besides the setter that marks the
     * price as updated.
     */
    @Override public void afterSyncCallback() {
        isPriceUpdated = true;
    }

    @Override
    public boolean matchesSLI(ShoppingListItem item) {
        // Matches only another SLIProduct whose product id is equal character for character. An
        // entry whose own product id is null never matches anything.
        return item instanceof SLIProduct &&
                data.getId() != null &&
                data.getId().contentEquals(((SLIProduct) item).data.getId());
    }

    /**
     * Unit names are compared ignoring case, so a current unit "KG" takes its limits from an
     * option "kg". The loop does not stop at a match, so if several options match, the values of
     * the last one remain. With no options or no match, the quantity gets 0 decimals, step 1,
     * default 1 and the PIECES bounds.
     */
    @Override
    public void processQuantityUnit() {
        boolean foundInOptions = false;
        if (data.getQuantityOptions() != null){
            for (QuantityUnit quantityUnit : data.getQuantityOptions()){
                if (quantityUnit.getUnit().equalsIgnoreCase(getQuantity().getUnit())){
                    foundInOptions = true;
                    getQuantity().setAmountDecimals(quantityUnit.getAmountDecimals());
                    getQuantity().setAmountStep(quantityUnit.getAmountStep());
                    getQuantity().setDefaultAmount(quantityUnit.getDefaultAmount());
                    getQuantity().setMaximumAmount(quantityUnit.getMaximumAmount());
                    getQuantity().setMinimumAmount(quantityUnit.getMinimumAmount());
                }
            }
        }
        if (!foundInOptions){
            getQuantity().setAmountDecimals(0);
            getQuantity().setAmountStep(1);
            getQuantity().setDefaultAmount(1);
            getQuantity().setMaximumAmount(QuantityUnitsHelper.PIECES.getMaximumAmount());
            getQuantity().setMinimumAmount(QuantityUnitsHelper.PIECES.getMinimumAmount());
        }
    }

    @Override
    public boolean isGenericItem() {
        return false;
    }

    @Override public boolean isOrderable(){
        // An entry can be ordered exactly when its product reports it is available.
        return data.isAvailable();
    }

    public void setIsPriceUpdated(boolean priceUpdated) {
        isPriceUpdated = priceUpdated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is ignored and nested parcelables are written with 0. The byte-sized
        // booleans are written as 1 or 0 and read back as true for any non-zero value.
        parcel.writeParcelable(data, 0);
        parcel.writeParcelable(quantity, 0);
        parcel.writeByte((byte) (marked ? 1 : 0));
        parcel.writeString(type);
        parcel.writeString(getUuid());
        parcel.writeInt(getVersion());
        parcel.writeByte((byte) (isDeleted() ? 1 : 0));
        parcel.writeByte((byte) (isPriceUpdated ? 1 : 0));
    }

    @Override
    public String getLabelToTrack() {
        return getId();
    }

    @Override
    public long getValueToTrack() {
        // Tracks the value of the price chosen by getPrice, or 0 when there is none.
        return getPrice() != null ? getPrice().getValue() : 0L;
    }

    /**
     * Android uses this creator to rebuild entries from a parcel through the private constructor.
     */
    public static final Parcelable.Creator<SLIProduct> CREATOR
            = new Parcelable.Creator<SLIProduct>() {
        public SLIProduct createFromParcel(Parcel productSLI) {
            return new SLIProduct(productSLI);
        }

        public SLIProduct[] newArray(int size) {
            return new SLIProduct[size];
        }
    };
}
