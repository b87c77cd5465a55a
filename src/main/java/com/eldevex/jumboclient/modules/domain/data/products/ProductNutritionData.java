/*
 * Groups a portion size with its nutrient entries. The whole object is written with Java
 * serialization when a ProductNutritionInformation is parcelled, so every entry must stay
 * Serializable.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import com.eldevex.framework.parsing.gson.NotNull;

import java.io.Serializable;
import java.util.List;

public class ProductNutritionData implements Serializable {

    private static final long serialVersionUID = 7882879149195634309L;

    private String portionSize;
    @NotNull
    private List<ProductNutrition> entries;

    public String getPortionSize() {
        return portionSize;
    }

    public void setPortionSize(String portionSize) {
        this.portionSize = portionSize;
    }

    public List<ProductNutrition> getEntries() {
        return entries;
    }

    public void setEntries(List<ProductNutrition> entries) {
        this.entries = entries;
    }

}
