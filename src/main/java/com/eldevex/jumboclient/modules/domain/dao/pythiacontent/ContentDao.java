/*
 * Fetches one content entry by type string, returning the parsed result or failing with
 * CafException.
 */
package com.eldevex.jumboclient.modules.domain.dao.pythiacontent;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.result.ContentInfoResult;

public interface ContentDao {

    ContentInfoResult getContent(String contentType) throws CafException;

}
