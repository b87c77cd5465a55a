/*
 * Sync result that holds favourite recipes in one @JumboSyncField field. The field is created at
 * construction, so getFavourites returns a non-null BaseFavouriteSync on a freshly built object.
 */
package com.eldevex.jumboclient.modules.domain.data.recipes;

import com.eldevex.jumboclient.application.synchronization.data.BaseFavouriteSync;
import com.eldevex.jumboclient.application.synchronization.data.BaseFavouriteSyncResult;
import com.eldevex.jumboclient.application.synchronization.data.JumboSyncField;

/**
 * POJO to describe sync data.
 */
public class RecipeFavourites implements BaseFavouriteSyncResult<Recipe> {

    @JumboSyncField
    private BaseFavouriteSync<Recipe> favourites = new BaseFavouriteSync<>();

    public RecipeFavourites() {

    }

    @Override
    public BaseFavouriteSync<Recipe> getFavourites() {
        return this.favourites;
    }

}
