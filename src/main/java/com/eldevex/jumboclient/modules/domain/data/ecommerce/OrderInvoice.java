/*
 * Represents an invoice tied to an order, with status, type, prices, a link and optional nested
 * sub-invoices, and makes it Parcelable. Gson maps the status and type JSON strings onto the enum
 * constants through SerializedName. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Sub-invoices are written recursively as OrderInvoice values behind a
 * presence byte, so a tree of invoices is flattened and rebuilt in one pass.
 */
package com.eldevex.jumboclient.modules.domain.data.ecommerce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.jumboclient.modules.domain.data.products.Prices;

import java.util.ArrayList;
import java.util.List;

public class OrderInvoice implements Parcelable {

    @NotNull
    private String id;
    @NotNull
    private String orderId; // link with order
    private long created; //timestamp
    private InvoiceStatus status;
    private InvoiceType type;
    private Prices prices;
    private String link;
    private List<OrderInvoice> subInvoices;


    /**
     * Each constant also stores its JSON string, which getInvoiceType returns.
     */
    public enum InvoiceType{

        @SerializedName("DEBIT")
        DEBIT("DEBIT"),

        @SerializedName("CREDIT")
        CREDIT("CREDIT");

        private String invoiceType;

        public String getInvoiceType() {
            return invoiceType;
        }

        InvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

    }

    /**
     * Like InvoiceType, each constant keeps its wire string, which getInvoiceStatus returns.
     */
    public enum  InvoiceStatus{

        @SerializedName("PAID")
        PAID("PAID"),

        @SerializedName("UNPAID")
        UNPAID("UNPAID");

        private String invoiceStatus;

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        InvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }
    }

    public String getId() {
        return id;
    }

    public InvoiceType getType() {
        return type;
    }

    /**
     * Returns null, not an empty list, when the invoice carries no sub-invoice list.
     */
    public List<OrderInvoice> getSubInvoices() {
        return subInvoices;
    }

    public OrderInvoice.InvoiceStatus getStatus() {
        return status;
    }

    public Prices getPrices() {
        return prices;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getLink() {
        return link;
    }

    public long getCreated() {
        return created;
    }

    protected OrderInvoice(Parcel in) {
        id = in.readString();
        orderId = in.readString();
        created = in.readLong();
        // Status, type and prices go through readValue, which returns null wherever writeValue
        // stored null.
        status = (InvoiceStatus) in.readValue(InvoiceStatus.class.getClassLoader());
        type = (InvoiceType) in.readValue(InvoiceType.class.getClassLoader());
        prices = (Prices) in.readValue(Prices.class.getClassLoader());
        link = in.readString();
        // The presence byte separates a null list from an empty one. Null writes 0 and reads back
        // as null, while an empty list writes 1 plus a zero-length list and reads back as an empty
        // ArrayList.
        if (in.readByte() == 1) {
            subInvoices = new ArrayList<OrderInvoice>();
            // The OrderInvoice class loader lets each nested entry be rebuilt through CREATOR,
            // which in turn reads that entry's own sub-invoices.
            in.readList(subInvoices, OrderInvoice.class.getClassLoader());
        } else {
            subInvoices = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderId);
        dest.writeLong(created);
        dest.writeValue(status);
        dest.writeValue(type);
        dest.writeValue(prices);
        dest.writeString(link);
        // Must mirror the presence byte read in the Parcel constructor: 0 for null, 1 followed by
        // the list.
        if (subInvoices == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(subInvoices);
        }
    }

    public static final Creator<OrderInvoice> CREATOR = new Creator<OrderInvoice>() {
        @Override
        public OrderInvoice createFromParcel(Parcel in) {
            return new OrderInvoice(in);
        }

        @Override
        public OrderInvoice[] newArray(int size) {
            return new OrderInvoice[size];
        }
    };
}
