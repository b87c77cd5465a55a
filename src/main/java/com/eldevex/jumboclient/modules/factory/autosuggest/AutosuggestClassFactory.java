/*
 * Declares the one factory method through which autosuggest code gets its data-access object.
 */
package com.eldevex.jumboclient.modules.factory.autosuggest;

import com.eldevex.jumboclient.modules.domain.dao.autosuggest.AutosuggestDao;

public interface AutosuggestClassFactory {

    public AutosuggestDao getAutosuggestDao();

}
