/*
 * Fetches promotion sections over HTTP: each call wraps the request in a CafTask, runs it through
 * the inherited executeTask and hands resultHandler along with it. Both calls build a request for
 * the same promotions path and attach a Gson serializer that parses the response into a Section.
 * The no-shipping-fee variant differs only by adding a type query parameter. The connection
 * service given to the constructor is shared by both calls.
 */
package com.eldevex.jumboclient.modules.domain.dao.promotions.impl;

import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.parsing.gson.BaseGSonParser;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.icehttpconnection.impl.serializer.GsonInputSerializer;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.promotions.PromotionsDao;
import com.eldevex.jumboclient.modules.domain.dao.promotions.result.Section;

public class PromotionsDaoImpl extends ThreadingManager implements PromotionsDao {
    /**
     * Shared path of both requests, appended as an already encoded path, so it must not need
     * further escaping.
     */
    private final String METHOD_SECTIONS = "/v2/promotions";
    /**
     * Value sent as the type query parameter by getNoShippingFeePromotionsPeriods.
     */
    private final String TYPE = "noShippingFee";

    private final HttpConnectionService<CafException> httpConnectionService;

    public PromotionsDaoImpl(final HttpConnectionService<CafException> httpConnectionService) {
        this.httpConnectionService = httpConnectionService;
    }

    @Override
    public void getNoShippingFeePromotionsPeriods(final CafTaskResultHandler<Section> resultHandler) {
        executeTask(new CafTask<Section>() {
            @Override
            public Section execute() throws CafException {
                // A new builder is created inside execute each time, so each call builds its
                // request from scratch.
                IceRequestBuilder<Section, CafException> requestBuilder = httpConnectionService.createRequestBuilder();
                requestBuilder.setInputSerializer(new GsonInputSerializer<Section>(new BaseGSonParser<>(Section.class)));
                requestBuilder.appendEncodedPath(METHOD_SECTIONS);
                // The request becomes the sections path with ?type=noShippingFee appended.
                requestBuilder.appendQueryParameter("type", TYPE);

                // doRequest can throw CafException, which execute declares and so passes up to
                // executeTask.
                return httpConnectionService.doRequest(requestBuilder);
            }
        }, resultHandler);
    }


    @Override
    public void getPromotions(final CafTaskResultHandler<Section> resultHandler) {
        executeTask(new CafTask<Section>() {
            @Override
            public Section execute() throws CafException {
                IceRequestBuilder<Section, CafException> requestBuilder = httpConnectionService.createRequestBuilder();
                requestBuilder.setInputSerializer(new GsonInputSerializer<Section>(new BaseGSonParser<>(Section.class)));
                // Unlike the no-shipping-fee call, no type parameter is appended, so the request
                // carries no filter.
                requestBuilder.appendEncodedPath(METHOD_SECTIONS);
                return httpConnectionService.doRequest(requestBuilder);
            }
        }, resultHandler);
    }
}
