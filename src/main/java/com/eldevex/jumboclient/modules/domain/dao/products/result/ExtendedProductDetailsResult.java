/*
 * Holds one ExtendedProductDetails inside an InfoItem created at construction and never replaced,
 * so getProduct reads the wrapped data without a null check on the wrapper.
 */
package com.eldevex.jumboclient.modules.domain.dao.products.result;

import com.obdalio.base.data.InfoItem;
import com.eldevex.jumboclient.modules.domain.data.products.ExtendedProductDetails;

/**
 * Container for a single {@link com.eldevex.jumboclient.modules.domain.data.products.ExtendedProductDetails}
 */
public class ExtendedProductDetailsResult {

    private final InfoItem<ExtendedProductDetails> product = new InfoItem<>();

    public ExtendedProductDetails getProduct() {
        return product.getData();
    }

}
