/*
 * Declares callback-style recipe lookup: a paged search by option, offset and count, and a detail
 * fetch by id, each answering through a result handler rather than a return value.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes;

import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeListResult;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeSearchOption;

public interface RecipeSearchDao {

    void search(RecipeSearchOption recipeSearchOption, int offset, int count, ThreadingManager.CafTaskResultHandler<RecipeListResult> handler);

    void getDetails(String recipeId, ThreadingManager.CafTaskResultHandler<Recipe> handler);

}
