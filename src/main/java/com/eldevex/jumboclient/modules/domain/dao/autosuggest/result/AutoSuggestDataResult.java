package com.eldevex.jumboclient.modules.domain.dao.autosuggest.result;

import com.obdalio.base.data.InfoItem;

import java.util.List;

/**
 * The autocomplete answer: the suggested search terms.
 */
public class AutoSuggestDataResult {

    private InfoItem<List<String>> autoSuggestions;

    public InfoItem<List<String>> getAutoSuggestions() {
        return autoSuggestions;
    }

    public void setAutoSuggestions(final InfoItem<List<String>> autoSuggestions) {
        this.autoSuggestions = autoSuggestions;
    }
}
