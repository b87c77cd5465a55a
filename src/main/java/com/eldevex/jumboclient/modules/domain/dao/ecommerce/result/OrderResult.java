package com.eldevex.jumboclient.modules.domain.dao.ecommerce.result;

import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.base.data.PageInfoItem;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;

import java.util.List;

/**
 * Used by dao operations to a get user orders.
 */
public class OrderResult {
    //region Members

    @NotNull
    private PageInfoItem<List<Order>> orders;

    /**
     * orders is marked NotNull for the framework's Gson parsing; there is no setter.
     */
    public PageInfoItem<List<Order>> getOrders(){
        return orders;
    }
//endregion
}
