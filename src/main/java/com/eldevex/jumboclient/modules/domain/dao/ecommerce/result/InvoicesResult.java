package com.eldevex.jumboclient.modules.domain.dao.ecommerce.result;

import com.obdalio.base.data.PageInfoItem;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.OrderInvoice;

import java.util.List;

/**
 * Used by dao operations to get user invoices.
 */
public class InvoicesResult {
    //region Members
    private PageInfoItem<List<OrderInvoice>> invoices;

    /**
     * Nothing in this class assigns invoices, so this returns null unless the field was filled
     * reflectively.
     */
    public PageInfoItem<List<OrderInvoice>> getInvoices() {
        return invoices;
    }
//endregion
}
