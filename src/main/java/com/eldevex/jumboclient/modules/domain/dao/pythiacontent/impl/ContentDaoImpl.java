/*
 * Fetches a content entry from the server over the shared HTTP connection service. getContent
 * rejects a null type, builds a request whose path is the type appended to content/, and attaches
 * a Moshi parser for ContentInfoResult. The request then runs through the same service that
 * created the builder.
 */
package com.eldevex.jumboclient.modules.domain.dao.pythiacontent.impl;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiSerializerHelperKt;
import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.ContentDao;
import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.result.ContentInfoResult;

public class ContentDaoImpl  implements ContentDao {

	private final HttpConnectionService<CafException> httpConnectionService;

	private static final String METHOD_GET_CONTENT = "content/";
	private static final String GET_CONTENT_REDIRECT_METHOD = "redirect/{content_type}";
	public static final String CONTENT_TYPE = "content_type";

	public ContentDaoImpl(HttpConnectionService<CafException> httpConnectionService) {
		this.httpConnectionService = httpConnectionService;
	}

	public ContentInfoResult getContent(String contentType) throws CafException{
		// A null type would otherwise produce the path content/null, so it is reported as a
		// client-side CafException before any request is built.
		if (contentType == null) {
			throw new CafException(IceException.IceExceptionType.CLIENT, "content type is null");
		}
		IceRequestBuilder<ContentInfoResult, CafException> requestbuilder = httpConnectionService.createRequestBuilder();
		requestbuilder.setInputSerializer(MoshiSerializerHelperKt.inputSerializerFor(ContentInfoResult.class));
		// For the type faq, the request path is content/faq.
		String path = METHOD_GET_CONTENT + contentType;

		requestbuilder.appendEncodedPath(path);

		return httpConnectionService.doRequest(requestbuilder);
	}
}
