/*
 * Fetches autosuggest data with one request through the injected HttpConnectionService and returns
 * the parsed result directly to the caller.
 */
package com.eldevex.jumboclient.modules.domain.dao.autosuggest.impl;

import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.GsonInputSerializer;
import com.eldevex.framework.parsing.gson.BaseGSonParser;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.modules.domain.dao.autosuggest.AutosuggestDao;
import com.eldevex.jumboclient.modules.domain.dao.autosuggest.result.AutoSuggestDataResult;

public class AutosuggestDaoImpl implements AutosuggestDao {

    final private HttpConnectionService<CafException> httpConnectionService;

    private final static String METHOD_AUTOCOMPLETE="/v2/autocomplete";

    public AutosuggestDaoImpl(HttpConnectionService<CafException> httpConnectionService) {
        this.httpConnectionService = httpConnectionService;
    }

    @Override
    public AutoSuggestDataResult getLatestAutoSuggestItems() throws CafException {

        // The input serializer reads the response body: BaseGSonParser maps the JSON onto
        // AutoSuggestDataResult. appendEncodedPath adds the path as already encoded, so its
        // slashes are kept as path separators.
        IceRequestBuilder<AutoSuggestDataResult, CafException> requestBuilder =
                httpConnectionService.<AutoSuggestDataResult>createRequestBuilder()
                                     .setInputSerializer(new GsonInputSerializer<>(new BaseGSonParser<>(AutoSuggestDataResult.class)))
                                     .appendEncodedPath(METHOD_AUTOCOMPLETE);
        // doRequest sends the built request and returns the parsed object; a CafException it
        // throws reaches the caller unchanged.
        return httpConnectionService.doRequest(requestBuilder);
    }
}
