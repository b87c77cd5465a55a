/*
 * Lists store search filters, each tying a value string to two string resources, one for the
 * filter option and one for the selected-filter label. getValue and toString both return that
 * value string, so using a constant in string concatenation yields values such as openNow.
 */
package com.eldevex.jumboclient.modules.domain.data.storefinder;

import com.eldevex.jumboclient.R;

/**
 * Enum for the defined list of store find filter types.
 */
public enum SearchFilterType {
    /**
     * OPEN_ALL passes 0 as its selected label resource, so callers of getLabelResId get 0 for it
     * rather than a string id.
     */
    OPEN_ALL("all", R.string.stores_label_filterAll, 0),
    OPEN_NOW("openNow", R.string.stores_label_filterNow, R.string.stores_label_selectedFilterNow),
    OPEN_SUNDAY("openSunday", R.string.stores_label_filterSunday, R.string.stores_label_selectedFilterSunday),
    OPEN_UNTIL_19("openUntil19", R.string.stores_label_filter19, R.string.stores_label_selectedFilter19),
    OPEN_UNTIL_20("openUntil20", R.string.stores_label_filter20, R.string.stores_label_selectedFilter20),
    OPEN_UNTIL_21("openUntil21", R.string.stores_label_filter21, R.string.stores_label_selectedFilter21),
    OPEN_UNTIL_22("openUntil22", R.string.stores_label_filter22, R.string.stores_label_selectedFilter22);

    private final String text;

    private final int optionResId;

    private int labelResId;

    private SearchFilterType(final String text, final int optionResId, final int labelResId) {
        this.text = text;
        this.optionResId = optionResId;
        this.labelResId = labelResId;

    }

    public String getValue() {
        return this.text;
    }

    public int getOptionResId() {
        return optionResId;
    }

    public int getLabelResId() {

        return labelResId;
    }

    @Override
    public String toString() {
        return text;
    }
}
