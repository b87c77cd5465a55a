/*
 * Holds one Product inside a final InfoItem created at construction, so getProduct reads the
 * wrapped data without checking the wrapper for null.
 */
package com.eldevex.jumboclient.modules.domain.dao.products.result;

import com.obdalio.base.data.InfoItem;
import com.eldevex.jumboclient.modules.domain.data.products.Product;

/**
 * Container for a single {@link com.eldevex.jumboclient.modules.domain.data.products.Product}
 */
public class ProductDetailsResult {
    
    private final InfoItem<Product> product = new InfoItem<>();

    public Product getProduct() {
        return product.getData();
    }
    
}
