/*
 * Runs store finder work through the inherited executeTask and the StoreFinderDao, handing results
 * to the caller's handler. Store search writes the option to a parcel buffer before the task
 * starts and attaches the read-back copy to the result; detail and time-slot calls forward to the
 * DAO. Address lookup keeps a one-entry cache of the last query behind a lock and answers a repeat
 * query at once. Otherwise it geocodes with the platform Geocoder and falls back to GeoUtil on
 * IOException.
 */
package com.eldevex.jumboclient.modules.manager.storefinder.impl;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.caf.util.copyutil.CafCopyUtil;
import com.eldevex.framework.caf.util.copyutil.CafParcelableCopyUtil;
import com.eldevex.jumboclient.modules.ConnectionStatusUtil;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreDetailResult;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreFinderDao;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreListPageInfoResult;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreTimeSlotsResult;
import com.eldevex.jumboclient.modules.manager.storefinder.StoreFinderManager;
import com.eldevex.jumboclient.modules.utils.storefinder.GeoUtil;
import com.obdalio.base.logger.Log;
import com.obdalio.basketlegacy.domain.data.storefinder.SearchOption;
import com.obdalio.services.store.Store;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StoreFinderManagerImpl extends ThreadingManager implements StoreFinderManager{

    private final StoreFinderDao storeFinderDao;

    /**
     * One-entry geocoding cache, read and written only under locationCacheLock. lastLocationResult
     * is cleared when a lookup finds nothing, which stops later hits.
     */
    private Address lastLocationResult;
    private String lastLocationQuery;
    private final Object locationCacheLock = new Object();

    private Geocoder geocoder;

    public StoreFinderManagerImpl(StoreFinderDao storeFinderDao) {
        this.storeFinderDao = storeFinderDao;
    }

    @Override
    public void findStores(SearchOption searchOption, CafTaskResultHandler<StoreListPageInfoResult> handler) {
        // The option is written to a buffer before the task is queued and read back inside it. The
        // search uses, and the result carries, that read-back instance rather than the caller's
        // object.
        final CafCopyUtil<SearchOption> inputCopyUtil = new CafParcelableCopyUtil<>();
        inputCopyUtil.copyToBuffer(searchOption);
        executeTask(() -> {
            SearchOption copyOption = inputCopyUtil.readFromBuffer();
            StoreListPageInfoResult result = this.storeFinderDao.findStores(copyOption);
            result.setStoreOption(copyOption);
            return result;
        }, handler);
    }

    /**
     * Created once from the first context passed and reused for later calls.
     */
    private Geocoder getGeocoder(Context context) {
        if (geocoder == null) {
            geocoder = new Geocoder(context);
        }
        return geocoder;
    }

    @Override
    public void getQueryLocation(Context context, String query, CafTaskResultHandler<Address> handler) {
        Address cachedResult = null;
        synchronized (locationCacheLock) {
            // A hit needs the same query text and a non-null stored address. The handler is then
            // called directly on this thread, without starting a task.
            if (lastLocationQuery != null && lastLocationQuery.equals(query) && lastLocationResult != null) {
                cachedResult = lastLocationResult;
            }
        }
        if (cachedResult != null) {
            handler.onTaskSuccess(cachedResult);
            return;
        }

        executeTask(() -> {
            List<Address> addresses = new ArrayList<>();

            try {
                // This CafException is not an IOException, so a missing connection skips the
                // fallback below and leaves the task.
                if(!ConnectionStatusUtil.hasInternetConnection(context)){
                    throw new CafException(IceException.IceExceptionType.CLIENT, 501);
                }

                addresses = getGeocoder(context).getFromLocationName(query, 1);
            } catch (IOException e) {
                Log.e("StoreFinderManagerImpl", "getFromLocationName failed -> fallback", e);

                Address address = GeoUtil.getAddress(context, query);
                if (address != null) {
                    // A fallback address with a latitude or longitude of exactly 0.0 counts as a
                    // failure and raises ERROR_CODE_NO_CONNECTION, with the IOException as cause.
                    // A null address just leaves the list empty.
                    if (address.getLatitude() == 0.0 || address.getLongitude() == 0.0) {
                        throw new CafException(IceException.IceExceptionType.SERVER, ERROR_CODE_NO_CONNECTION, e);
                    } else {
                        addresses.add(address);
                    }
                }
            }

            Address locationResult;
            synchronized (locationCacheLock) {
                // Only the first address is kept; an empty list clears the cached address, and the
                // task returns null.
                if (!addresses.isEmpty()) {
                    lastLocationQuery = query;
                    lastLocationResult = addresses.get(0);
                } else {
                    lastLocationResult = null;
                }
                locationResult = lastLocationResult;
            }
            return locationResult;
        }, handler);
    }

    @Override
    public void getStoreDetail(Store store, CafTaskResultHandler<StoreDetailResult> handler) {
        // Only the id is captured, read before the task starts.
        String storeId = store.getId();
        executeTask(() -> this.storeFinderDao.getStoreDetail(storeId), handler);
    }

    @Override
    public void getTimeSlots(String storeIds, String orderType, String complexNumber, CafTaskResultHandler<StoreTimeSlotsResult> handler) {
        executeTask(() -> this.storeFinderDao.getTimeSlots(storeIds, orderType, complexNumber), handler);
    }
}
