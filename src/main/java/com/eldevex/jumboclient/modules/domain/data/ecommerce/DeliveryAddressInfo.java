package com.eldevex.jumboclient.modules.domain.data.ecommerce;

import com.eldevex.jumboclient.application.data.InfoItem;
import com.eldevex.jumboclient.modules.domain.data.myjumbo.Address;

public class DeliveryAddressInfo {

    /**
     * Package-private, so classes in this package can set it without the setter.
     */
    InfoItem<Address> deliveryAddress;

    public InfoItem<Address> getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(InfoItem<Address> deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
}
