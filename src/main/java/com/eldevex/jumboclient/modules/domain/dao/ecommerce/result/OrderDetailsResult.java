package com.eldevex.jumboclient.modules.domain.dao.ecommerce.result;

import com.obdalio.base.data.InfoItem;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;

/**
 * Used by dao operations to get the details of an order.
 */
public class OrderDetailsResult {
    //region Members

    private InfoItem<Order> order;

    public Order getOrder(){
        // Null when the wrapper is missing; otherwise the wrapped order as returned by getData.
        return order == null ? null : order.getData();
    }
//endregion
}
