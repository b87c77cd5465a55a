/*
 * Builds and sends synchronous store-finder requests over a shared HttpConnectionService,
 * returning each parsed result directly and letting CafException reach the caller. Every method
 * creates a fresh request builder and adds its query parameters. It then sets a Moshi input
 * serializer for the expected result type, appends the path and casts the result of doRequest to
 * that type. Store search omits numeric options left at -1, the detail fetch puts the id in the
 * path, and the time-slot call always sends store ids and fulfilment type.
 */
package com.eldevex.jumboclient.modules.domain.dao.storefinder;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiSerializerHelperKt;
import com.obdalio.basketlegacy.domain.data.storefinder.SearchOption;

public class StoreFinderDaoImpl implements StoreFinderDao{

    /**
     * Both the detail path and the delivery-period path extend this base, as stores/{id} and
     * stores/delivery-periods.
     */
    private static final String METHOD_STORES = "stores";
    private static final String METHOD_DELIVERY_PERIODS = "stores/delivery-periods";

    private final HttpConnectionService<CafException> httpConnectionService;

    public StoreFinderDaoImpl(HttpConnectionService<CafException> httpConnectionService) {
        this.httpConnectionService = httpConnectionService;
    }

    @Override
    public StoreListPageInfoResult findStores(SearchOption searchOption) throws CafException {
        IceRequestBuilder requestBuilder = this.httpConnectionService.createRequestBuilder();

        // -1 is the not-set marker for each numeric option; 0 is a real value and is sent, so a
        // latitude of 0 still appears in the query.
        if (searchOption.getLongitude() != -1) {
            requestBuilder.appendQueryParameter("longitude", String.valueOf(searchOption.getLongitude()));
        }

        if (searchOption.getLatitude() != -1) {
            requestBuilder.appendQueryParameter("latitude", String.valueOf(searchOption.getLatitude()));
        }

        if (searchOption.getPageSize() != -1) {
            requestBuilder.appendQueryParameter("count", String.valueOf(searchOption.getPageSize()));
        }

        if (searchOption.getOffset() != -1) {
            requestBuilder.appendQueryParameter("offset", String.valueOf(searchOption.getOffset()));
        }

        // The null check comes first so an absent filter list is skipped instead of dereferenced;
        // the query text of the filters comes from the option itself.
        if (searchOption.getFilters() != null && searchOption.getFilters().size() > 0) {
            requestBuilder.appendQueryParameter("filters", searchOption.getFiltersQueryString());
        }

        // The radius goes out under the distance key.
        if(searchOption.getRadius() != -1){
            requestBuilder.appendQueryParameter("distance", Long.toString(searchOption.getRadius()));
        }

        requestBuilder.setInputSerializer(MoshiSerializerHelperKt.inputSerializerFor(StoreListPageInfoResult.class));
        requestBuilder.appendEncodedPath(METHOD_STORES);
        return (StoreListPageInfoResult) this.httpConnectionService.doRequest(requestBuilder);
    }

    @Override
    public StoreDetailResult getStoreDetail(String storeId) throws CafException {
        IceRequestBuilder requestBuilder = this.httpConnectionService.createRequestBuilder();
        requestBuilder.setInputSerializer(MoshiSerializerHelperKt.inputSerializerFor(StoreDetailResult.class));
        // Store id 123 gives the path stores/123.
        requestBuilder.appendEncodedPath(METHOD_STORES + "/" + storeId);
        return (StoreDetailResult) this.httpConnectionService.doRequest(requestBuilder);
    }

    @Override
    public StoreTimeSlotsResult getTimeSlots(String storeIds, String type, String complexNumber) throws CafException {
        IceRequestBuilder requestBuilder = this.httpConnectionService.createRequestBuilder();
        requestBuilder.appendQueryParameter("storeId", storeIds);
        requestBuilder.appendQueryParameter("fulfilment", type);
        // storeId and fulfilment are always added; only complexNumber is optional.
        if (complexNumber != null) {
            requestBuilder.appendQueryParameter("complexNumber", complexNumber);
        }
        requestBuilder.setInputSerializer(MoshiSerializerHelperKt.inputSerializerFor(StoreTimeSlotsResult.class));
        requestBuilder.appendEncodedPath(METHOD_DELIVERY_PERIODS);
        return (StoreTimeSlotsResult) this.httpConnectionService.doRequest(requestBuilder);
    }
}
