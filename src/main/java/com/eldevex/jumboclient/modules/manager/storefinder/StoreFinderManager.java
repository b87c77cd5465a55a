/*
 * Declares callback-based store finder operations: store search, address geocoding, store detail
 * and time-slot lookup. Each answers through a handler, and the interface also holds an error code
 * used for a failed location lookup.
 */
package com.eldevex.jumboclient.modules.manager.storefinder;

import android.content.Context;
import android.location.Address;

import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreDetailResult;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreListPageInfoResult;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreTimeSlotsResult;
import com.obdalio.basketlegacy.domain.data.storefinder.SearchOption;
import com.obdalio.services.store.Store;

public interface StoreFinderManager {

    /**
     * Error code carried by the exception raised when the fallback geocoding returns a latitude or
     * longitude of zero.
     */
    int ERROR_CODE_NO_CONNECTION = 1000;

    void findStores(SearchOption searchOption, ThreadingManager.CafTaskResultHandler<StoreListPageInfoResult> handler);

    void getQueryLocation(Context context, String address, ThreadingManager.CafTaskResultHandler<Address> handler);

    void getStoreDetail(Store store, ThreadingManager.CafTaskResultHandler<StoreDetailResult> handler);

    /**
     * Fetches the time slots of the given stores (ids comma-separated) for an order type.
     */
    void getTimeSlots(String storeIds, String orderType, String complexNumber, ThreadingManager.CafTaskResultHandler<StoreTimeSlotsResult> handler);

}
