/*
 * Builds autosuggest data-access objects for callers of the autosuggest factory interface, wiring
 * each one to the HTTP connection service obtained from JumboClassWiring.
 */
package com.eldevex.jumboclient.modules.factory.autosuggest.impl;

import android.content.Context;

import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.modules.domain.dao.autosuggest.AutosuggestDao;
import com.eldevex.jumboclient.modules.domain.dao.autosuggest.impl.AutosuggestDaoImpl;
import com.eldevex.jumboclient.modules.factory.autosuggest.AutosuggestClassFactory;

public class DefaultAutosuggestClassFactory implements AutosuggestClassFactory {

    protected final Context context;

    public DefaultAutosuggestClassFactory(Context context) {
        this.context = context;
    }

    @Override
    public AutosuggestDao getAutosuggestDao() {
        // Nothing is cached here: every call builds a fresh AutosuggestDaoImpl and looks up the
        // HTTP connection service again at that moment.
        return new AutosuggestDaoImpl(JumboClassWiring.getHttpConnectionService());
    }

}
