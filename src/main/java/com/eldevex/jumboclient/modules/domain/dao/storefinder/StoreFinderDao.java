package com.eldevex.jumboclient.modules.domain.dao.storefinder;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.obdalio.basketlegacy.domain.data.storefinder.SearchOption;

/**
 * Both calls are synchronous and throw CafException on failure. Threading is left to the caller.
 */
public interface StoreFinderDao {

    StoreListPageInfoResult findStores(SearchOption searchOption) throws CafException;

    StoreDetailResult getStoreDetail(String storeId) throws CafException;

    /**
     * The delivery periods of the given stores (ids comma-separated) for a fulfilment type; a null
     * complex number is left out of the request.
     */
    StoreTimeSlotsResult getTimeSlots(String storeIds, String type, String complexNumber) throws CafException;
}
