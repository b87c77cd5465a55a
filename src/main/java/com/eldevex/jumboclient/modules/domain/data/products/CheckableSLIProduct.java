package com.eldevex.jumboclient.modules.domain.data.products;

/**
 * Checkable SLI Product
 * Object to hold SLI product and a checked boolean
 */
public class CheckableSLIProduct {
    /**
     * Pairs an SLIProduct with a checked flag. checked starts false and the product is null until
     * set.
     */
    private boolean checked;
    private SLIProduct sliProduct;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public SLIProduct getSLIProduct() {
        return sliProduct;
    }

    public void setSLIProduct(SLIProduct sliProduct) {
        this.sliProduct = sliProduct;
    }
}
