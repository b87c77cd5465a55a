/*
 * Lists the payment methods, each carrying its own name as text. toString returns that text, and
 * Gson uses the same text through SerializedName. fromValue maps such a text back to its constant.
 */
package com.eldevex.jumboclient.modules.domain.data.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum PaymentMethod implements Serializable {

    @SerializedName("PIN")
    PIN("PIN"),
    @SerializedName("INVOICE")
    INVOICE("INVOICE"),
    @SerializedName("DIRECTDEBIT")
    DIRECTDEBIT("DIRECTDEBIT"),
    @SerializedName("ONETIMEDIRECTDEBIT")
    ONETIMEDIRECTDEBIT("ONETIMEDIRECTDEBIT");

    private final String text;

    private PaymentMethod(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Matching is exact and case-sensitive, and any other text gives null, so "pin" gives null. A
     * null argument throws at the first equals call.
     */
    public static PaymentMethod fromValue(final String stringValue) {
        return (stringValue.equals(PIN.toString()) ? PIN : (stringValue.equals(INVOICE.toString()) ? INVOICE : (stringValue
                .equals(DIRECTDEBIT.toString()) ? DIRECTDEBIT : (stringValue
                .equals(ONETIMEDIRECTDEBIT.toString()) ? ONETIMEDIRECTDEBIT : null))));

    }
}
