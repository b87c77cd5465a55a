/*
 * Holds a quantity for the amount view: a unit label, the current amount, and its minimum,
 * default, maximum, step and decimal settings. Step methods scale by amountStep, but only
 * incrementBy clamps, and only to the maximum; the isMin and isMax style checks report bounds
 * without enforcing them. Instances parcel all seven fields in a fixed order. Equality and hashing
 * look only at the unit, case-insensitively, so two instances with different amounts are equal.
 * getString renders the amount and unit for display.
 */
package com.eldevex.jumboclient.application.ui.views.amountview;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.jumboclient.application.synchronization.data.JumboSyncField;

/**
 * Class that provides the 'amount/quantity'-details needed for the amountview
 */
public class QuantityUnit implements Parcelable {

    @NotNull
    @JumboSyncField
    private String unit; // the abbreviation for the unit (example: kg, pieces, liters)

    @JumboSyncField
    private int amount = 0; // the current amount of the earlier defined unit

    @NotNull
    private int minimumAmount = 0; // the minimum amount allowed for the earlier defined unit

    @NotNull
    private int defaultAmount = 0; // the default (starting) amount for the earlier defined unit

    /**
     * The default of 999 remains only with the no-arg constructor; every other constructor
     * overwrites it.
     */
    @NotNull
    private int maximumAmount = 999; // the maximum amount allowed for the earlier defined unit

    /**
     * A step of 0 makes getQuantityAsSteps throw ArithmeticException.
     */
    @NotNull
    private int amountStep = 1; // the steps taken when adding or subtracting amount

    private int amountDecimals = 0; // the amount of decimals of the earlier defined unit

    public QuantityUnit() {

    }

    /**
     * Copies step, default, maximum, minimum and unit from baseUnit but not amountDecimals, which
     * stays 0.
     */
    public QuantityUnit(int amount, QuantityUnit baseUnit) {

        setAmount(amount);
        setAmountStep(baseUnit.getAmountStep());
        setDefaultAmount(baseUnit.getDefaultAmount());
        setMaximumAmount(baseUnit.getMaximumAmount());
        setMinimumAmount(baseUnit.getMinimumAmount());
        setUnit(baseUnit.getUnit());
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so any change to one needs the
     * same change to the other.
     */
    private QuantityUnit(Parcel in) {

        this.setUnit(in.readString());
        this.setAmount(in.readInt());
        this.setMinimumAmount(in.readInt());
        this.setDefaultAmount(in.readInt());
        this.setMaximumAmount(in.readInt());
        this.setAmountStep(in.readInt());
        this.setAmountDecimals(in.readInt());
    }

    /**
     * Copy constructor; unlike the baseUnit constructor, it also copies amountDecimals.
     */
    public QuantityUnit(QuantityUnit quantityUnit) {
        this.setAmount(quantityUnit.getAmount());
        this.setAmountDecimals(quantityUnit.getAmountDecimals());
        this.setAmountStep(quantityUnit.getAmountStep());
        this.setDefaultAmount(quantityUnit.getDefaultAmount());
        this.setMaximumAmount(quantityUnit.getMaximumAmount());
        this.setMinimumAmount(quantityUnit.getMinimumAmount());
        this.setUnit(quantityUnit.getUnit());
    }

    /**
     * The amount is left at 0 rather than set to defaultAmount, and the decimals stay 0.
     */
    public QuantityUnit(String unit, int minimumAmount, int defaultAmount, int maximumAmount, int amountStep) {

        this.setUnit(unit);
        this.setMinimumAmount(minimumAmount);
        this.setDefaultAmount(defaultAmount);
        this.setMaximumAmount(maximumAmount);
        this.setAmountStep(amountStep);
    }

    /**
     * Adds amount steps and caps the result at the maximum. Example: amount 1900, step 100,
     * maximum 2000; incrementBy(2) gives 2100, capped to 2000. No lower clamp applies for negative
     * arguments.
     */
    public void incrementBy(int amount) {

        int amountTotal = getAmount() + (getAmountStep() * amount);
        int newAmount = Math.min(amountTotal, getMaximumAmount());
        setAmount(newAmount);
    }


    /**
     * Subtracts with no clamp, so the result can drop below the minimum or zero. Example: amount
     * 100, step 100; decrementBy(2) gives -100.
     */
    public void decrementBy(int amount) {
        setAmount(getAmount() - (getAmountStep() * amount));
    }

    /**
     * Integer division truncates, so amount 250 with step 100 gives 2.
     */
    public int getQuantityAsSteps() {
        return getAmount() / getAmountStep();
    }

    public void setQuantityBySteps(int amount) {
        setAmount(getAmountStep() * amount);
    }

    /**
     * isMin includes equality and isBelowMin does not: with minimum 1, amount 1 is min but not
     * below min.
     */
    public boolean isMin() {
        return getAmount() <= getMinimumAmount();
    }

    public boolean isBelowMin() {
        return getAmount() < getMinimumAmount();
    }

    public boolean isMax() {
        return getAmount() >= getMaximumAmount();
    }

    public boolean isAboveMax() {
        return getAmount() > getMaximumAmount();
    }

    public void resetToZero() {
        this.setAmount(0);
    }

    /**
     * Hashes only the unit, ignoring case, so units that are equal hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null unit hashes to 1.
        if (getUnit() != null) {
            for (char c : getUnit().toCharArray()) {
                // Lower-casing the upper-cased char mirrors the per-char comparison of
                // equalsIgnoreCase, so units that equals treats as equal get the same hash.
                result = prime * result + Character.toLowerCase(Character.toUpperCase(c));
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        QuantityUnit other = (QuantityUnit) obj;
        // Two null units count as equal; amounts and limits are ignored.
        if (getUnit() == null) {
            if (other.getUnit() != null)
                return false;
        } else if (!getUnit().equalsIgnoreCase(other.getUnit()))
            return false;
        return true;
    }

    public String getString() {

        String quantityUnit;

        // Examples: amount 3 with unit kg gives "3 kg"; amount 0 gives "kg"; no unit with amount 3
        // gives "3"; a negative amount, or no unit with amount 0, gives an empty string.
        if (getUnit() != null && getUnit().length() > 0 && getAmount() > 0) {
            quantityUnit = getAmount() + " " + getUnit();
        } else if (getUnit() != null && getUnit().length() > 0 && getAmount() == 0) {
            quantityUnit = getUnit();
        } else if ((getUnit() == null || getUnit().length() == 0) && getAmount() > 0) {
            quantityUnit = String.valueOf(getAmount());
        } else {
            quantityUnit = "";
        }

        return quantityUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getUnit());
        dest.writeInt(this.getAmount());
        dest.writeInt(this.getMinimumAmount());
        dest.writeInt(this.getDefaultAmount());
        dest.writeInt(this.getMaximumAmount());
        dest.writeInt(this.getAmountStep());
        dest.writeInt(this.getAmountDecimals());
    }

    /**
     * Used by Parcelable to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<QuantityUnit> CREATOR = new Creator<QuantityUnit>() {

        public QuantityUnit createFromParcel(Parcel in) {
            return new QuantityUnit(in);
        }

        public QuantityUnit[] newArray(int size) {
            return new QuantityUnit[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(int minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public int getDefaultAmount() {
        return defaultAmount;
    }

    public void setDefaultAmount(int defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public int getMaximumAmount() {
        return maximumAmount;
    }

    public void setMaximumAmount(int maximumAmount) {
        this.maximumAmount = maximumAmount;
    }

    public int getAmountStep() {
        return amountStep;
    }

    public void setAmountStep(int amountStep) {
        this.amountStep = amountStep;
    }

    public int getAmountDecimals() {
        return amountDecimals;
    }

    public void setAmountDecimals(int amountDecimals) {
        this.amountDecimals = amountDecimals;
    }
}
