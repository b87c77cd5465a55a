/*
 * Contract for fetching the latest autosuggest data, with failures surfaced as a thrown
 * CafException rather than through a callback.
 */
package com.eldevex.jumboclient.modules.domain.dao.autosuggest;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.modules.domain.dao.autosuggest.result.AutoSuggestDataResult;

public interface AutosuggestDao {

    AutoSuggestDataResult getLatestAutoSuggestItems() throws CafException;

}
