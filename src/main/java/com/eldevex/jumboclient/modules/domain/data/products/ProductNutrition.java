/*
 * Holds one nutrient row as display strings per 100 g and per portion, plus a name and a
 * percentage. It is Serializable so it can travel inside ProductNutritionData through
 * Parcel.writeSerializable.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import java.io.Serializable;

public class ProductNutrition implements Serializable {

    private static final long serialVersionUID = 9054553551682767800L;
    private String valuePer100g;
    private String valuePerPortion;
    private String name;
    private String percentage;

    public String getValuePer100g() {
        return valuePer100g;
    }

    public String getValuePerPortion() {
        return valuePerPortion;
    }

    public String getName() {
        return name;
    }

    public String getPercentage() {
        return percentage;
    }

}
