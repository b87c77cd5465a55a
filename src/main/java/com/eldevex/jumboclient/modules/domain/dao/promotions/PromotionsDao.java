package com.eldevex.jumboclient.modules.domain.dao.promotions;

import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.promotions.result.Section;

/**
 * Both calls return nothing directly; the Section result is delivered through the handler.
 */
public interface PromotionsDao {
    /**
     * Retrieves all promotions periods for the no shipping fee promotion
     */
    void getNoShippingFeePromotionsPeriods(final ThreadingManager.CafTaskResultHandler<Section> resultHandler);

    /**
     * Retrieves all promotions
     */
    void getPromotions(final ThreadingManager.CafTaskResultHandler<Section> resultHandler);
}
