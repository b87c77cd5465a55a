/*
 * Groups what a draft order made from a shopping list returns: the order, the shopping list result
 * and a payment URL held in data.
 */
package com.eldevex.jumboclient.modules.domain.dao.ecommerce.result;

import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.result.ShoppingListResult;

public class ShoppingListDraftOrderResult {
    public class PaymentUrl {
        public String data;
    }

    private OrderData order;
    public ShoppingListResult shoppingListObject;
    /**
     * Created eagerly so paymentUrl is not null on a freshly constructed result.
     */
    public PaymentUrl paymentUrl = new PaymentUrl();

    public ShoppingListDraftOrderResult() {}

    public void setOrder(OrderData order) {
        this.order = order;
    }

    public OrderData getOrder() {
        return order;
    }
}
