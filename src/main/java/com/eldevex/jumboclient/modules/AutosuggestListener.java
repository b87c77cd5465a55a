package com.eldevex.jumboclient.modules;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

import java.util.List;

/**
 * Receives the autosuggest terms for the shopping list, or the reason they could not be fetched.
 */
public interface AutosuggestListener {

    void onGetAutosuggestFailed(CafException exception);

    void onGetAutosuggestSuccess(List<String> result);
}
