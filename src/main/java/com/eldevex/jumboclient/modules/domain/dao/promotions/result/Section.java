/*
 * Holds promotion periods in an info container under the name sections; only a getter reads it,
 * and nothing here assigns it.
 */
package com.eldevex.jumboclient.modules.domain.dao.promotions.result;

import com.obdalio.base.data.InfoItem;
import com.eldevex.jumboclient.modules.domain.data.promotions.PromotionPeriod;

import java.util.List;

public class Section {

    private InfoItem<List<PromotionPeriod>> sections;

    public InfoItem<List<PromotionPeriod>> getSections(){
        return sections;
    }

}
