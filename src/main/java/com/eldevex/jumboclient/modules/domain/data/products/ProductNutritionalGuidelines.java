/*
 * Wraps the list of nutritional guideline entries. It is parcelled by Java serialization inside
 * ProductNutritionInformation, so the entry type must be Serializable for that write to work.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import com.obdalio.services.product.data.extended.ProductNutritionalGuideline;
import com.eldevex.framework.parsing.gson.NotNull;

import java.io.Serializable;
import java.util.List;

public class ProductNutritionalGuidelines implements Serializable {

    private static final long serialVersionUID = -6407654845160325907L;
    @NotNull
    private List<ProductNutritionalGuideline> entries;

    public List<ProductNutritionalGuideline> getEntries() {
        return entries;
    }

    public void setEntries(List<ProductNutritionalGuideline> entries) {
        this.entries = entries;
    }

}
