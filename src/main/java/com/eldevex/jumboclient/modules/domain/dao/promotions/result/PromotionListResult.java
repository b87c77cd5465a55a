/*
 * Holds a paged container of promotions behind a getter; no code here assigns the field, so it
 * stays null unless filled from outside.
 */
package com.eldevex.jumboclient.modules.domain.dao.promotions.result;

import com.obdalio.base.data.PageInfoItem;
import com.eldevex.jumboclient.modules.domain.data.promotions.Promotion;

import java.util.List;

public class PromotionListResult {
    private PageInfoItem<List<Promotion>> promotions;

    public PageInfoItem<List<Promotion>> getPromotions() {
        return promotions;
    }
}
