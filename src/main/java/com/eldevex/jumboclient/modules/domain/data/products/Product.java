/*
 * Holds one product as parsed from JSON by Gson and passes it between Android components as a
 * Parcelable. Most members are plain accessors over the parsed fields. getDefaultQuantityUnit
 * derives a unit from the quantity options and falls back to pieces when there are none. The
 * nested ProductPrices bundles the regular, promotional and unit prices and is parcelled inside
 * the product. writeToParcel and the private Parcel constructor share one fixed field order, so a
 * field added to one must be added to the other at the same position.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.jumboclient.application.data.ImageInfo;
import com.obdalio.base.data.PageInfoItem;
import com.eldevex.jumboclient.application.synchronization.data.JumboSyncField;
import com.eldevex.jumboclient.application.synchronization.data.SyncIdProvider;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;
import com.eldevex.jumboclient.modules.domain.data.promotions.Promotion;
import com.obdalio.basketlegacy.domain.data.products.Collection;
import com.obdalio.basketlegacy.domain.data.products.UnitPrice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product implements Parcelable, SyncIdProvider {
    //region Nested Enums
    public enum UnavailabilityReason implements Serializable {
        /**
         * Gson maps the JSON string on the annotation to this constant, separately from the text
         * passed to the constructor.
         */
        @SerializedName("NOT_IN_ASSORTMENT")
        NOT_IN_ASSORTMENT("NOT_IN_ASSORTMENT"),
        @SerializedName("UNAVAILABLE")
        UNAVAILABLE("UNAVAILABLE");

        private final String text;

        private UnavailabilityReason(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Matches value exactly and with case against each constant's text. For example,
         * "UNAVAILABLE" gives UNAVAILABLE, while "unavailable" or any unknown string gives null.
         * value must not be null, because equals is called on it.
         */
        public static UnavailabilityReason getUnavailabilityReason(String value) {

            if (value.equals(NOT_IN_ASSORTMENT.toString())) {
                return NOT_IN_ASSORTMENT;
            }
            if (value.equals(UNAVAILABLE.toString())) {
                return UNAVAILABLE;
            }
            return null;
        }
    }
    //endregion

    //region Fields
    @NotNull
    @JumboSyncField
    private String id;
    @NotNull
    private String title;
    private List<QuantityUnit> quantityOptions;
    @NotNull
    private ProductPrices prices;
    private String detailsText;
    private String legalName;
    private String driedWeight;
    private String freshGuarantee;
    private String alcoholByVolume;
    private String numberOfServings;
    private String energyEfficiency;
    private String lumens;
    private String inputPower;
    private String averageRatedLife;
    private String grapeVariety;
    private String regionOfOrigin;
    private String definedArea;
    private String closureType;
    private String contentsOfPackage;
    /**
     * Read and written only through getPackSizeDisplay and setPackSizeDisplay; no accessor uses
     * the name quantity.
     */
    private String quantity;
    private String allergyText;
    private String regulatedTitle;
    /**
     * Starts true, so a product whose JSON omits the flag counts as available. Gson runs the
     * public no-arg constructor, which keeps this initializer.
     */
    private boolean available = true;
    private List<ProductNutritionInformation> nutritionalInformation;
    private PageInfoItem<List<Collection>> collections;

    private Promotion promotion;
    private ImageInfo imageInfo;
    @NotNull(strictness = NotNull.STRICTNESS.DETAILS)
    private boolean nixProduct;
    /**
     * Null when no reason is set. It survives parcelling through writeValue, which also accepts
     * null.
     */
    private UnavailabilityReason unavailabilityReason;
    //endregion

    //region Constructors
    public Product() {
        super();
    }
    //endregion

    //region Product Helpers

    public boolean isNixProduct() {
        return nixProduct;
    }

    public void setPackSizeDisplay(String packSizeDisplay) {
        this.quantity = packSizeDisplay;
    }

    public UnavailabilityReason getUnavailabilityReason() {
        return unavailabilityReason;
    }
    //endregion
    //region Getters/Setters
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public List<QuantityUnit> getQuantityOptions() {
        return quantityOptions;
    }

    public ProductPrices getPrices() {
        return prices;
    }

    public void setPrices(ProductPrices prices) {
        this.prices = prices;
    }

    public String getDetailsText() {
        return detailsText;
    }

    /**
     * Builds a new QuantityUnit from the first entry of quantityOptions when there is at least
     * one, otherwise returns QuantityUnitsHelper.PIECES. For example, options [kilo, piece] give a
     * unit built from kilo, while null or empty options give PIECES, the same static object on
     * every call.
     */
    public QuantityUnit getDefaultQuantityUnit() {
        QuantityUnit res;
        if (quantityOptions != null && quantityOptions.size() >= 1) {
            // at this point we know that quantityOptions has at least one value
            res = new QuantityUnit(quantityOptions.get(0));
        } else {
            res = QuantityUnitsHelper.PIECES;
        }
        return res;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getDriedWeight() {
        return driedWeight;
    }

    public String getFreshGuarantee() {
        return freshGuarantee;
    }

    public String getAlcoholByVolume() {
        return alcoholByVolume;
    }

    public String getNumberOfServings() {
        return numberOfServings;
    }

    public String getEnergyEfficiency() {
        return energyEfficiency;
    }

    public String getLumens() {
        return lumens;
    }

    public String getInputPower() {
        return inputPower;
    }

    public String getAverageRatedLife() {
        return averageRatedLife;
    }

    public String getGrapeVariety() {
        return grapeVariety;
    }

    public String getRegionOfOrigin() {
        return regionOfOrigin;
    }

    public String getDefinedArea() {
        return definedArea;
    }

    public String getClosureType() {
        return closureType;
    }

    public String getContentsOfPackage() {
        return contentsOfPackage;
    }

    public String getPackSizeDisplay() {
        return quantity;
    }

    public PageInfoItem<List<Collection>> getCollections() {
        return collections;
    }

    public String getAllergyText() {
        return allergyText;
    }

    public String getRegulatedTitle() {
        return regulatedTitle;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public List<ProductNutritionInformation> getNutritionalInformation() {
        return nutritionalInformation;
    }
    //endregion

    //region Nested Types
    public static class ProductPrices implements Parcelable {
        private Price price;
        private Price promotionalPrice;
        private UnitPrice unitPrice;

        public Price getPrice() {
            return price;
        }

        public void setPrice(Price price) {
            this.price = price;
        }

        public Price getPromotionalPrice() {
            return promotionalPrice;
        }

        public void setPromotionalPrice(Price promotionalPrice) {
            this.promotionalPrice = promotionalPrice;
        }

        public UnitPrice getUnitPrice() {
            return unitPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order price, promotionalPrice, unitPrice must match the reads in the private
            // constructor below.
            dest.writeParcelable(this.price, 0);
            dest.writeParcelable(this.promotionalPrice, 0);
            dest.writeParcelable(this.unitPrice, 0);
        }

        public ProductPrices() {
        }

        private ProductPrices(Parcel in) {
            // Each read passes the class loader of the expected type so the nested Parcelable
            // class can be found when unparcelling.
            this.price = in.readParcelable(Price.class.getClassLoader());
            this.promotionalPrice = in.readParcelable(Price.class.getClassLoader());
            this.unitPrice = in.readParcelable(UnitPrice.class.getClassLoader());
        }

        /**
         * Android uses this static field to rebuild ProductPrices; Product's reader reaches it
         * through ProductPrices' class loader.
         */
        public static final Creator<ProductPrices> CREATOR = new Creator<ProductPrices>() {
            public ProductPrices createFromParcel(Parcel source) {
                return new ProductPrices(source);
            }

            public ProductPrices[] newArray(int size) {
                return new ProductPrices[size];
            }
        };
    }
    //endregion

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeParcelable(this.prices, 0);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        // The reader always assigns a fresh ArrayList before filling it, so a product rebuilt from
        // a Parcel never has a null quantityOptions or nutritionalInformation.
        dest.writeTypedList(this.quantityOptions);
        dest.writeParcelable(this.imageInfo, 0);
        dest.writeParcelable(this.promotion, 0);
        dest.writeString(this.quantity);
        dest.writeString(this.detailsText);
        dest.writeString(this.legalName);
        dest.writeString(this.driedWeight);
        dest.writeString(this.freshGuarantee);
        dest.writeString(this.alcoholByVolume);
        dest.writeString(this.numberOfServings);
        dest.writeString(this.energyEfficiency);
        dest.writeString(this.lumens);
        dest.writeString(this.inputPower);
        dest.writeString(this.averageRatedLife);
        dest.writeString(this.grapeVariety);
        dest.writeString(this.regionOfOrigin);
        dest.writeString(this.definedArea);
        dest.writeString(this.closureType);
        dest.writeString(this.contentsOfPackage);
        dest.writeString(this.allergyText);
        dest.writeString(this.regulatedTitle);
        dest.writeTypedList(this.nutritionalInformation);
        dest.writeParcelable(this.collections, 0);
        dest.writeByte(this.nixProduct ? (byte) 1 : (byte) 0);
        // writeValue tags the value with its kind, so readValue in the constructor restores either
        // the enum, which is Serializable, or null.
        dest.writeValue(this.unavailabilityReason);
    }

    /**
     * Mirrors writeToParcel step for step. Reading in any other order would shift every later
     * field and mix up their values.
     */
    private Product(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.prices = in.readParcelable(ProductPrices.class.getClassLoader());
        // Any non-zero byte means true, matching the 1 written for true.
        this.available = in.readByte() != 0;
        // The list is created first because readTypedList fills an existing list rather than
        // returning one.
        this.quantityOptions = new ArrayList<>();
        in.readTypedList(this.quantityOptions, QuantityUnit.CREATOR);
        this.imageInfo = in.readParcelable(ImageInfo.class.getClassLoader());
        this.promotion = in.readParcelable(Promotion.class.getClassLoader());
        this.quantity = in.readString();
        this.detailsText = in.readString();
        this.legalName = in.readString();
        this.driedWeight = in.readString();
        this.freshGuarantee = in.readString();
        this.alcoholByVolume = in.readString();
        this.numberOfServings = in.readString();
        this.energyEfficiency = in.readString();
        this.lumens = in.readString();
        this.inputPower = in.readString();
        this.averageRatedLife = in.readString();
        this.grapeVariety = in.readString();
        this.regionOfOrigin = in.readString();
        this.definedArea = in.readString();
        this.closureType = in.readString();
        this.contentsOfPackage = in.readString();
        this.allergyText = in.readString();
        this.regulatedTitle = in.readString();
        this.nutritionalInformation = new ArrayList<>();
        in.readTypedList(this.nutritionalInformation, ProductNutritionInformation.CREATOR);
        this.collections = in.readParcelable(PageInfoItem.class.getClassLoader());
        this.nixProduct = in.readByte() != 0;
        // readValue returns Object, so the cast restores the enum; a null written earlier comes
        // back as null.
        this.unavailabilityReason = (UnavailabilityReason) in.readValue(UnavailabilityReason.class.getClassLoader());
    }

    /**
     * Android uses this static field to rebuild a Product. newArray only allocates the array and
     * leaves its slots null.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
    //endregion

}
