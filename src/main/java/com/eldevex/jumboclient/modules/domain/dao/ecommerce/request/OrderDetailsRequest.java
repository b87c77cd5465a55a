/*
 * Holds the parameters for asking for the details of an existing order: the basket and booking it
 * belongs to, its delivery address, its product list, and a voucher to add or remove. Every field
 * starts null and is filled only through its setter.
 */
package com.eldevex.jumboclient.modules.domain.dao.ecommerce.request;

import com.obdalio.base.data.InfoItem;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.OrderProduct;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;

import java.util.List;

/**
 * Represent a request to show details of an existing Order.
 */
public class OrderDetailsRequest {
    //region Members
    private String basketId;
    private String addCoupon;
    private String removeCoupon;
    private String bookingId;
    /**
     * Wrapped in InfoItem, like the order products below, so callers pass the wrapper and not a
     * bare Address.
     */
    private InfoItem<Address> deliveryAddress;
    private InfoItem<List<OrderProduct>> orderProducts;
    //endregion

    //region Public methods

    public void setAddVoucher(String voucher) {
        // The voucher setters store into the addCoupon and removeCoupon fields, and neither field
        // has a getter in this class.
        addCoupon = voucher;
    }

    public void setRemoveVoucher(String voucher) {
        removeCoupon = voucher;
    }

    /**
     * @return booking Id for this order.
     */
    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(final String bookingIdArg) {
        bookingId = bookingIdArg;
    }

    public InfoItem<Address> getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(InfoItem<Address> deliveryAddressArg) {
        deliveryAddress = deliveryAddressArg;
    }

    public InfoItem<List<OrderProduct>> getOrderProducts() {
        return orderProducts;
    }

    public void setOrderProducts(InfoItem<List<OrderProduct>> orderProductsArg) {
        orderProducts = orderProductsArg;
    }

    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }
    //endregion
}
