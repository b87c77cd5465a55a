/*
 * Groups twelve Price amounts for an order or cart total, such as totals, VAT parts, discounts,
 * deposits and the balance to pay. Each field is set and read through plain accessors.
 * getTotalExcludingVat is the only derived value. The object crosses component boundaries as a
 * Parcelable. writeToParcel writes the twelve prices in declaration order, and the private Parcel
 * constructor reads them back in the same order through CREATOR.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

public class Prices implements Parcelable {

    /**
     * Any of these fields may be null. writeParcelable records a null marker and readParcelable
     * returns null for it.
     */
    private Price total;
    private Price totalVat21;
    private Price totalVat6;
    private Price itemTotal;
    private Price subtotal;
    private Price itemDiscounts;
    private Price totalDiscounts;
    private Price pickupPointCost;
    private Price crates;
    private Price deposits;
    private Price depositsReturned;
    private Price balanceToPay;

    public Price getTotal() {
        return total;
    }

    public void setTotal(Price total) {
        this.total = total;
    }

    public Price getTotalVat21() {
        return totalVat21;
    }

    public void setTotalVat21(Price totalVat21) {
        this.totalVat21 = totalVat21;
    }

    public Price getTotalVat6() {
        return totalVat6;
    }

    public void setTotalVat6(Price totalVat6) {
        this.totalVat6 = totalVat6;
    }

    public Price getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(Price itemTotal) {
        this.itemTotal = itemTotal;
    }

    /**
     * The accessor pair is spelled SubTotal but backs the field named subtotal.
     */
    public Price getSubTotal() {
        return subtotal;
    }

    public void setSubTotal(Price subTotal) {
        this.subtotal = subTotal;
    }

    public Price getItemDiscounts() {
        return itemDiscounts;
    }

    public void setItemDiscounts(Price itemDiscounts) {
        this.itemDiscounts = itemDiscounts;
    }

    public Price getTotalDiscounts() {
        return totalDiscounts;
    }

    public void setTotalDiscounts(Price totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public Price getPickupPointCost() {
        return pickupPointCost;
    }

    public void setPickupPointCost(Price pickupPointCost) {
        this.pickupPointCost = pickupPointCost;
    }

    public Price getCrates() {
        return crates;
    }

    public void setCrates(Price crates) {
        this.crates = crates;
    }

    public Price getDeposits() {
        return deposits;
    }

    public void setDeposits(Price deposits) {
        this.deposits = deposits;
    }

    public Price getDepositsReturned() {
        return depositsReturned;
    }

    public void setDepositsReturned(Price depositsReturned) {
        this.depositsReturned = depositsReturned;
    }

    public Price getBalanceToPay() {
        return balanceToPay;
    }

    public void setBalanceToPay(Price balanceToPay) {
        this.balanceToPay = balanceToPay;
    }

    /**
     * Requires total, totalVat21 and totalVat6 to be non-null. Subtracts both VAT amounts from the
     * total in smallest units: 1250 minus 200 minus 50 gives 1000, shown as 10.00 EUR.
     */
    public Price getTotalExcludingVat(){
        // The result is always created in EUR. The value given here is replaced by setValue on the
        // next line.
        Price totalExcludingVat = new Price(getTotal().getValue(), "EUR");
        totalExcludingVat.setValue(getTotal().getValue()- getTotalVat21().getValue() - getTotalVat6().getValue());
               return totalExcludingVat;
    }

    public Prices() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Price is written with flags 0. The sequence must match the Parcel constructor field
        // for field, or values land in the wrong fields.
        dest.writeParcelable(this.total, 0);
        dest.writeParcelable(this.totalVat21, 0);
        dest.writeParcelable(this.totalVat6, 0);
        dest.writeParcelable(this.itemTotal, 0);
        dest.writeParcelable(this.subtotal, 0);
        dest.writeParcelable(this.itemDiscounts, 0);
        dest.writeParcelable(this.totalDiscounts, 0);
        dest.writeParcelable(this.pickupPointCost, 0);
        dest.writeParcelable(this.crates, 0);
        dest.writeParcelable(this.deposits, 0);
        dest.writeParcelable(this.depositsReturned, 0);
        dest.writeParcelable(this.balanceToPay, 0);
    }

    private Prices(Parcel in) {
        // Passing Price's class loader lets readParcelable locate Price's CREATOR when
        // unmarshalling.
        this.total = in.readParcelable(Price.class.getClassLoader());
        this.totalVat21 = in.readParcelable(Price.class.getClassLoader());
        this.totalVat6 = in.readParcelable(Price.class.getClassLoader());
        this.itemTotal = in.readParcelable(Price.class.getClassLoader());
        this.subtotal = in.readParcelable(Price.class.getClassLoader());
        this.itemDiscounts = in.readParcelable(Price.class.getClassLoader());
        this.totalDiscounts = in.readParcelable(Price.class.getClassLoader());
        this.pickupPointCost = in.readParcelable(Price.class.getClassLoader());
        this.crates = in.readParcelable(Price.class.getClassLoader());
        this.deposits = in.readParcelable(Price.class.getClassLoader());
        this.depositsReturned = in.readParcelable(Price.class.getClassLoader());
        this.balanceToPay = in.readParcelable(Price.class.getClassLoader());
    }

    /**
     * Android calls CREATOR to rebuild a Prices from a Parcel and to allocate typed arrays of it.
     */
    public static final Creator<Prices> CREATOR = new Creator<Prices>() {
        public Prices createFromParcel(Parcel source) {
            return new Prices(source);
        }

        public Prices[] newArray(int size) {
            return new Prices[size];
        }
    };
}
