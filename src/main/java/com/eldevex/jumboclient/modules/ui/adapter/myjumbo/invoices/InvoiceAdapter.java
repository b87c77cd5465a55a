package com.eldevex.jumboclient.modules.ui.adapter.myjumbo.invoices;

import com.obdalio.basketlegacy.domain.data.ecommerce.OrderInvoice;

/**
 * Lets a caller append invoices to an adapter and tell it whether it is the first section.
 */
public interface InvoiceAdapter {

    public void addInvoice(OrderInvoice invoice);

    public void setFirstAdapter(boolean isFirstAdapter);
}
