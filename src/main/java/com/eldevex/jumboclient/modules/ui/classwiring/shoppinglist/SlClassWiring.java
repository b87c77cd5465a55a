package com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist;

import android.content.Context;

import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.AutosuggestRankingDao;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.ShoppingListDao;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.impl.AutosuggestRankingDaoImpl;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.impl.ShoppingListDaoImpl;
import com.eldevex.jumboclient.modules.manager.shoppinglist.AutosuggestRankingManager;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListManager;
import com.eldevex.jumboclient.modules.manager.shoppinglist.impl.AutosuggestRankingManagerImpl;
import com.eldevex.jumboclient.modules.manager.shoppinglist.impl.ShoppingListManagerImpl;

/**
 * Keeps track of and returns the implementations used for the shopping list module.
 */
public class SlClassWiring {

    /** Android application context. */
    public static Context context;

    /** Singleton instance of the shopping list manager */
    private static ShoppingListManager shoppingListManager = null;
    /** Singleton instance of the shopping list dao */
    private static ShoppingListDao shoppingListFileDao = null;

    /** Singleton instance of the autosuggest manager */
    private static AutosuggestRankingManager autosuggestRankingManager = null;
    /** Singleton instance of the autosuggest dao */
    private static AutosuggestRankingDao autosuggestRankingDao = null;

    /**
     * @return application context.
     */
    private static Context getContext() {
        // context must be set before any getter runs. The managers and DAOs capture it when first
        // created, and a later assignment does not update them.
        return context;
    }

    /**
     * @return the shopping list manager
     */
    public static ShoppingListManager getShoppingListManager() {
        // Creating the manager also creates the shopping list DAO if needed, so the manager and
        // any later DAO lookup share one instance.
        if (null == shoppingListManager) {
            shoppingListManager = new ShoppingListManagerImpl(getContext(), getShoppingListFileDao(),
                    CafClassWiring.getUserSettingsManager());
        }
        return shoppingListManager;
    }

    /**
     * @return the autosuggest ranking manager
     */
    public static AutosuggestRankingManager getAutosuggestRankingManager() {
        if (null == autosuggestRankingManager) {
            // The manager is built on the shared cached ranking DAO, creating it first if absent.
            autosuggestRankingManager = new AutosuggestRankingManagerImpl(getAutosuggestRankingDao());
        }
        return autosuggestRankingManager;
    }

    /**
     * @return the shopping list dao
     */
    private static ShoppingListDao getShoppingListFileDao() {
        if (null == shoppingListFileDao) {
            // Built with the context and HTTP connection service as they are on the first call.
            shoppingListFileDao = new ShoppingListDaoImpl(getContext(), JumboClassWiring.getHttpConnectionService());
        }
        return shoppingListFileDao;
    }

    /**
     * @return the autosuggest ranking dao
     */
    private static AutosuggestRankingDao getAutosuggestRankingDao() {
        if (null == autosuggestRankingDao) {
            // Built with the context as it is on the first call; it is never rebuilt.
            autosuggestRankingDao = new AutosuggestRankingDaoImpl(getContext());
        }
        return autosuggestRankingDao;
    }
}
