package com.eldevex.jumboclient.modules.domain.dao.recipes.impl;

import android.content.Context;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.jumboclient.application.synchronization.BaseFavouriteDaoImpl;
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeFavouriteDao;
import com.obdalio.account.AccountModule;

/**
 * An implementation of the favourite recipe dao to manage recipe favorites on the server
 */
public class FavouriteRecipeDaoImpl extends BaseFavouriteDaoImpl implements
		RecipeFavouriteDao {
	/**
	 * Name of the local file that this favourites type hands to the base class.
	 */
	private static final String FILE_NAME = "recipes_favorites.json";
	private static final String RECIPE_TYPE = "recipe";


    /**
     * Instantiate a new {@link FavouriteRecipeDaoImpl}.
     *
     * @param context               the context
     * @param httpConnectionService the http connection service
     */
    public FavouriteRecipeDaoImpl(Context context,
			HttpConnectionService<CafException> httpConnectionService) {
		// Gives the base class the file name, the server collection path and the type key for
		// recipes.
		super(context, FILE_NAME, "users/me/collections/recipe", httpConnectionService, RECIPE_TYPE);

	}

	/**
     * Only sync to server if a user is logged in.
     *
     * @return whether to sync to server or not
     */
    @Override
    protected boolean shouldSync() {
        // This lookup only works because AccountModuleImpl.getName() returns exactly "Accounts".
        // The cast fails if another module is registered under that name.
        AccountModule accountModule = (AccountModule) CafClassWiring.getModuleProvider()
                .getModule("Accounts");
        return accountModule.isLoggedIn();
    }
}
