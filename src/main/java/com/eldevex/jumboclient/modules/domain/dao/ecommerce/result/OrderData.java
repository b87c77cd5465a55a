/*
 * Wraps a single Order in the InfoItem container as a named type, with an empty constructor and
 * one that takes the order.
 */
package com.eldevex.jumboclient.modules.domain.dao.ecommerce.result;

import com.obdalio.base.data.InfoItem;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;

public class OrderData extends InfoItem<Order> {
    private static final long serialVersionUID = 7982166093935434544L;

    public OrderData() {
        super();
    }

    public OrderData(final Order data) {
        super(data);
    }

}
