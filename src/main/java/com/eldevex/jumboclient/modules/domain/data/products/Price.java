/*
 * Stores a money amount as a long in the currency's smallest unit, along with its currency code.
 * It formats the amount for display in the Dutch locale. The Currency object is resolved lazily
 * from the code and cached in currencyType. The amount, Currency and code are written to a Parcel,
 * and readFromParcel reads them back in that order.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.jumboclient.application.util.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Currency;
import java.util.Locale;

public class Price implements Parcelable, Serializable {

    // Generic currency sign used when the currency has no symbol of its own.
    private final static String CURRENCY_SYMBOL_BROKEN = "\u00a4";

    private static final long serialVersionUID = -353040632360524804L;

    /**
     * Unscaled amount: with a currency that has 2 default fraction digits, 1250 means 12.50.
     */
    @SerializedName("amount")
    private long value;

    /**
     * May stay null until getCurrency resolves it, for example when only currencyName was filled
     * from the "currency" JSON field.
     */
    private Currency currencyType;

    @NotNull
    @SerializedName("currency")
    private String currencyName;

    public Price(long value, Currency currency) {
        this.value = value;
        this.currencyType = currency;
        // Keeps the code in step with the Currency so both can be serialized.
        this.currencyName = currency != null ? currency.getCurrencyCode() : null;
    }

    public Price(long value, String currencyName) {
        // An empty or unknown code yields a null currency and a null currencyName.
        this(value, getCurrencyInternal(currencyName));
    }

    private Price(Parcel in) {
        readFromParcel(in);
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public Currency getCurrency(){
        // Resolves and caches on first use. It stays null if the code is empty or invalid.
        if(currencyType == null){
            currencyType = getCurrencyInternal(currencyName);
        }
        return currencyType;
    }

    private static Currency getCurrencyInternal(String currencyCode) {
        // Currency.getInstance throws IllegalArgumentException for an unknown code. That is
        // logged, and null is returned instead of propagating.
        if (!TextUtils.isEmpty(currencyCode)) {
            try {
                return Currency.getInstance(currencyCode);
            }
            catch (IllegalArgumentException e) {
                Log.e("Price", "Invalid currencyType code: " + currencyCode, e);
            }
        }

        return null;
    }

    public String getFormattedString(){
        return formatToString();
    }

    public String getFormattedStringWithoutCurrencySymbol() {
        String formattedPrice = formatToString();
        // Removes both the symbol and the ISO code, because formatToString may have put the code
        // in place of a generic sign. The remaining non-breaking spaces are then trimmed.
        if (formattedPrice != null && currencyType != null) {
            formattedPrice = formattedPrice.replace(currencyType.getSymbol(), "");
            formattedPrice = StringUtil.trimNonBreakingSpace(formattedPrice.replace(currencyType.getCurrencyCode(), ""));
        }
        return formattedPrice;
    }

    private String formatToString() {
        String formatted = "";
        // getCurrency is called for its caching side effect, so the currencyType reads below are
        // non-null. Without a currency the result is an empty string.
        if(getCurrency() != null)
        {
        // Uses the currency's fraction digits as the scale, so 1250 with 2 digits becomes 12.50.
        BigDecimal decimal_value = BigDecimal.valueOf(value, currencyType.getDefaultFractionDigits());
        DecimalFormat currencyInstance = getCurrencyInstance(currencyType);
        formatted = currencyInstance.format(decimal_value);

        // When the currency has only the generic sign, the code is shown instead, so the text
        // still says which currency is meant.
        if (CURRENCY_SYMBOL_BROKEN.equals(currencyType.getSymbol())) {
            formatted = formatted.replace(CURRENCY_SYMBOL_BROKEN, currencyType.getCurrencyCode());
        }
    }
        return formatted;
    }

    private DecimalFormat getCurrencyInstance(Currency currency) {
        DecimalFormat currencyInstance = (DecimalFormat) DecimalFormat.getCurrencyInstance(new Locale("nl", "nl"));
        currencyInstance.setCurrency(currency);
        // Setting both the minimum and maximum to the default fraction digits fixes the number of
        // decimals, for example always two.
        currencyInstance.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        currencyInstance.setMaximumFractionDigits(currency.getDefaultFractionDigits());
        // Negative amounts get "- " before the normal prefix and a trailing space in place of the
        // locale's default negative pattern.
        currencyInstance.setNegativePrefix("- " + currencyInstance.getPositivePrefix());
        currencyInstance.setNegativeSuffix(" ");
        return currencyInstance;
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.value);
        out.writeSerializable(this.currencyType);
        out.writeString(this.currencyName);
    }

    /**
     * Must read in the order writeToParcel writes. It can also refill an existing instance.
     */
    public void readFromParcel(Parcel in) {
        this.value = in.readLong();
        this.currencyType = (Currency) in.readSerializable();
        this.currencyName = in.readString();
    }
}
