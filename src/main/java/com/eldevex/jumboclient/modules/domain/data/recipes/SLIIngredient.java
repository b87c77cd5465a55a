/*
 * Wraps a recipe ingredient as a shopping list item of INGREDIENT type, on top of a base item that
 * holds data, quantity, marked state, type, uuid, version and deleted flag. An ingredient may or
 * may not carry a product. With a product it starts with the product's default quantity, can
 * report a price (promotional first), takes quantity limits from the product's options and can be
 * orderable. Without a product it counts as a generic item. A price-updated flag is cleared
 * whenever the amount changes and set again by afterSyncCallback. A private constructor rebuilds
 * the item from a Parcel in writeToParcel's order.
 */
package com.eldevex.jumboclient.modules.domain.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.BaseDataSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItemType;

public class SLIIngredient extends BaseDataSLI<IngredientSLHolder> implements Parcelable {

    public static final Creator<SLIIngredient> CREATOR = new Creator<SLIIngredient>() {
        @Override
        public SLIIngredient createFromParcel(Parcel source) {
            return new SLIIngredient(source);
        }

        @Override
        public SLIIngredient[] newArray(int size) {
            return new SLIIngredient[size];
        }
    };

    /**
     * False after any amount change and true after afterSyncCallback; it is parceled as the last
     * byte.
     */
    private boolean isPriceUpdated = false;

    /**
     * Reads the eight values in the same order writeToParcel writes them and assigns the base
     * class fields directly.
     */
    private SLIIngredient(Parcel in) {
        this.data = in.readParcelable(IngredientSLHolder.class.getClassLoader());
        this.quantity = in.readParcelable(QuantityUnit.class.getClassLoader());
        this.marked = in.readByte() != 0;
        this.type = in.readString();
        setUuid(in.readString());
        setVersion(in.readInt());
        setDeleted(in.readByte() != 0);
        this.isPriceUpdated = in.readByte() != 0;
    }

    public SLIIngredient(IngredientSLHolder ingredient) {
        super(ingredient, ShoppingListItemType.INGREDIENT);
        // Only a product supplies a starting quantity: its default unit, set to that unit's
        // default amount. With no product, this constructor sets no quantity.
        Product product = ingredient.getProduct();
        if (product != null) {
            quantity = new QuantityUnit(product.getDefaultQuantityUnit().getDefaultAmount(), product.getDefaultQuantityUnit());
        }
    }

    public IngredientSLHolder getIngredient() {
        return data;
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public boolean matchesSLI(ShoppingListItem sli) {
        // Only another ingredient item can match; any other item type falls through to false.
        if (sli instanceof SLIIngredient) {
            SLIIngredient sliIngredient = (SLIIngredient) sli;
            Product product = sliIngredient.getData().getProduct();
            Product thisProduct = data.getProduct();

            // When both sides have products, the recipe id and the product id must both be equal.
            // For example, recipe r1 with product p7 matches another r1/p7 item but not an r2/p7
            // item.
            if (product != null && thisProduct != null) {
                return (sliIngredient.data.getRecipeId() != null && data.getRecipeId() != null) &&
                        (sliIngredient.data.getRecipeId().contentEquals(data.getRecipeId()) &&
                        product.getId().contentEquals(thisProduct.getId()));
            } else if (product == null && thisProduct == null) {
                // When neither side has a product, the recipe id and the title must be equal. A
                // null recipe id on either side never matches in either branch.
                return (sliIngredient.data.getRecipeId() != null && data.getRecipeId() != null) &&
                        (sliIngredient.data.getRecipeId().contentEquals(data.getRecipeId()) &&
                                sliIngredient.data.getTitle().contentEquals(data.getTitle()));
            }

            // One side with a product and the other without never matches.
            return false;
        }
        // A different item type never matches
        return false;
    }

    @Override
    public String getCategoryDescription() {
        return null;
    }

    @Override
    public String getId() {
        // This returns the recipe id, so every ingredient of one recipe reports the same id and
        // the same tracking label.
        return data.getRecipeId();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int getItemTypeId() {
        // The enum ordinal identifies the type, so reordering ShoppingListItemType changes this
        // number.
        return ShoppingListItemType.INGREDIENT.ordinal();
    }

    /**
     * The promotional price wins over the regular one. The result is null when there is no
     * product, no prices object, or neither price.
     */
    public Price getPrice() {
        Product product = data.getProduct();
        if (product != null && product.getPrices() != null) {
            if (product.getPrices().getPromotionalPrice() != null) {
                return product.getPrices().getPromotionalPrice();
            } else if (product.getPrices().getPrice() != null) {
                return product.getPrices().getPrice();
            }
        }
        return null;
    }

    @Override
    public void processQuantityUnit() {
        // Copies limits from the product's option whose unit matches the current quantity's unit,
        // or else from the pieces defaults. A quantity must already be set before this is called.
        boolean foundInOptions = false;
        Product product = data.getProduct();
        if (product != null && product.getQuantityOptions() != null) {
            // Units are compared ignoring case, and the loop does not stop at a match, so if
            // several options share the unit, the last one's limits win.
            for (QuantityUnit option : product.getQuantityOptions()) {
                if (option.getUnit().equalsIgnoreCase(getQuantity().getUnit())) {
                    foundInOptions = true;
                    getQuantity().setAmountDecimals(option.getAmountDecimals());
                    getQuantity().setAmountStep(option.getAmountStep());
                    getQuantity().setDefaultAmount(option.getDefaultAmount());
                    getQuantity().setMaximumAmount(option.getMaximumAmount());
                    getQuantity().setMinimumAmount(option.getMinimumAmount());
                }
            }
        }
        // When no option matches, or there is no product, the limits fall back to the pieces
        // values while the unit itself is kept.
        if (!foundInOptions) {
            getQuantity().setAmountStep(QuantityUnitsHelper.PIECES.getAmountStep());
            getQuantity().setMinimumAmount(QuantityUnitsHelper.PIECES.getMinimumAmount());
            getQuantity().setDefaultAmount(QuantityUnitsHelper.PIECES.getDefaultAmount());
            getQuantity().setMaximumAmount(QuantityUnitsHelper.PIECES.getMaximumAmount());
            getQuantity().setAmountDecimals(QuantityUnitsHelper.PIECES.getAmountDecimals());
        }
    }

    @Override
    public boolean isGenericItem() {
        Product product = data.getProduct();
        // An ingredient without a product is a generic item.
        return product == null;
    }

    @Override
    public boolean isOrderable() {
        Product product = data.getProduct();
        // The item is orderable only when a product exists and reports itself available.
        return product != null && product.isAvailable();
    }

    @Override
    public void incrementBy(int amount) {
        super.incrementBy(amount);
        // Changing the amount makes the earlier price stale until afterSyncCallback sets the flag
        // again.
        isPriceUpdated = false;
    }

    @Override
    public void decrementBy(int amount) {
        super.decrementBy(amount);
        isPriceUpdated = false;
    }

    public boolean isPriceUpdated() {
        return isPriceUpdated;
    }

    public void setIsPriceUpdated(boolean priceUpdated) {
        isPriceUpdated = priceUpdated;
    }

    @Override
    public String getLabelToTrack() {
        return getId();
    }

    @Override
    public long getValueToTrack() {
        // Tracks the price value, or 0 when getPrice finds no price.
        return getPrice() != null ? getPrice().getValue() : 0L;
    }

    @Override
    public void afterSyncCallback() {
        isPriceUpdated = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the private Parcel constructor: data, quantity, marked, type,
        // uuid, version, deleted and then the price-updated byte.
        dest.writeParcelable(this.data, 0);
        dest.writeParcelable(this.quantity, 0);
        dest.writeByte(this.marked ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeString(getUuid());
        dest.writeInt(getVersion());
        dest.writeByte(isDeleted() ? (byte) 1 : (byte) 0);
        dest.writeByte(!this.isPriceUpdated ? (byte) 0 : (byte) 1);
    }
}
