/*
 * Mutable holder for one delivery address wrapped in an InfoItem. The field is package-private, so
 * code in the same package can also set it directly.
 */
package com.eldevex.jumboclient.modules.domain.data.ecommerce;

import com.obdalio.base.data.InfoItem;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;

public class DeliveryAddressInfo {

    InfoItem<Address> deliveryAddress;

    public InfoItem<Address> getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(InfoItem<Address> deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
}
