/*
 * Turns a recipe search option into a query on the recipes endpoint and fetches single recipes by
 * id over a shared HttpConnectionService. Each public method builds a fresh request builder inside
 * a lambda, and passes that lambda to the inherited executeTask together with the caller's
 * handler, so results reach the caller through the handler. search fills the query through
 * buildRequestParameters, then sets a Moshi input serializer for the list result and the path.
 * getDetails sets a serializer for the detail wrapper and unwraps the recipe from it.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.impl;

import android.text.TextUtils;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiSerializerHelperKt;
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeSearchDao;
import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeDetailResult;
import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeListResult;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeSearchOption;

public class RecipeRestDaoImpl extends ThreadingManager implements RecipeSearchDao {

    /**
     * Ends in a slash so a recipe id can be appended directly to form the detail path; the search
     * path has none.
     */
    private static final String METHOD_RECIPES = "recipes/";
    private static final String METHOD_SEARCH_RECIPES = "recipes";

    /**
     * Query keys; each In and Ex pair receives the matching Incl and Excl lists of the option, one
     * parameter per value.
     */
    private static final String PARAM_CATEGORIES_EX ="categoriesEx";
    private static final String PARAM_CATEGORIES_IN ="categoriesIn";
    private static final String PARAM_COURSES_EX ="coursesEx";
    private static final String PARAM_COURSES_IN ="coursesIn";
    private static final String PARAM_CUISINES_EX ="cuisinesEx";
    private static final String PARAM_CUISINES_IN ="cuisinesIn";
    private static final String PARAM_INGREDIENTS_EX ="ingredientsEx";
    private static final String PARAM_INGREDIENTS_IN ="ingredientsIn";
    private static final String PARAM_TITLE ="q";
    private static final String PARAM_TOTAL_COOKING_TIME ="totalCookingTime";
    private static final String PARAM_SORT_FIELD ="sortField";
    private static final String PARAM_SORT_ORDER ="sortOrder";


    /**
     * Joins filter ids into the single filterId value.
     */
    private static final String SEPARATOR = ",";

    private final HttpConnectionService<CafException> httpConnectionService;

    public RecipeRestDaoImpl(HttpConnectionService<CafException> httpConnectionService) {
        this.httpConnectionService = httpConnectionService;
    }

    /**
     * Appends every query parameter of a search to the builder. Empty text and a cooking time of
     * -1 are left out, while offset and count are always sent.
     */
    private void buildRequestParameters(RecipeSearchOption recipeSearchOption, int offset, int count, IceRequestBuilder<?,?> requestBuilder){
        if (!TextUtils.isEmpty(recipeSearchOption.getSearchTitle())){
            requestBuilder.appendQueryParameter(PARAM_TITLE, recipeSearchOption.getSearchTitle());
        }

        // Title and query share the q key, so when both are non-empty, two q values are sent,
        // title first.
        if (!TextUtils.isEmpty(recipeSearchOption.getSearchQuery())){
            requestBuilder.appendQueryParameter(PARAM_TITLE, recipeSearchOption.getSearchQuery());
        }

        // Each list entry becomes its own repeated parameter, so ingredients milk and eggs give
        // ingredientsIn=milk&ingredientsIn=eggs. An empty list adds nothing.
        for (String ingredient: recipeSearchOption.getIngredientsIncl()){
            requestBuilder.appendQueryParameter(PARAM_INGREDIENTS_IN, ingredient);
        }

        for (String ingredient: recipeSearchOption.getIngredientsExcl()){
            requestBuilder.appendQueryParameter(PARAM_INGREDIENTS_EX, ingredient);
        }

        for (String courseIn: recipeSearchOption.getCoursesIncl()){
            requestBuilder.appendQueryParameter(PARAM_COURSES_IN, courseIn);
        }

        for (String courseEx: recipeSearchOption.getCoursesExcl()){
            requestBuilder.appendQueryParameter(PARAM_COURSES_EX, courseEx);
        }

        for (String cuisineIn: recipeSearchOption.getCuisinesIncl()){
            requestBuilder.appendQueryParameter(PARAM_CUISINES_IN, cuisineIn);
        }

        for (String cuisineEx: recipeSearchOption.getCuisinesExcl()){
            requestBuilder.appendQueryParameter(PARAM_CUISINES_EX, cuisineEx);
        }

        for (String categoryIn: recipeSearchOption.getCategoriesIncl()){
            requestBuilder.appendQueryParameter(PARAM_CATEGORIES_IN, categoryIn);
        }

        for (String categoryEx: recipeSearchOption.getCategoriesExcl()){
            requestBuilder.appendQueryParameter(PARAM_CATEGORIES_EX, categoryEx);
        }

        // -1 marks no cooking time limit; any other value, including 0, is sent as its decimal
        // text.
        if (recipeSearchOption.getCookingTime() != -1) {
            requestBuilder.appendQueryParameter(PARAM_TOTAL_COOKING_TIME, String.valueOf(recipeSearchOption.getCookingTime()));
        }

        if (!TextUtils.isEmpty(recipeSearchOption.getSortField())) {
            requestBuilder.appendQueryParameter(PARAM_SORT_FIELD, recipeSearchOption.getSortField());
        }

        if (!TextUtils.isEmpty(recipeSearchOption.getSortOrder())) {
            requestBuilder.appendQueryParameter(PARAM_SORT_ORDER, recipeSearchOption.getSortOrder());
        }

        // Filter ids are joined into one value, with the separator only between entries: ids 3, 7
        // and 9 give filterId=3,7,9.
        if (recipeSearchOption.getFilters().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < recipeSearchOption.getFilters().size(); i++) {
                stringBuilder.append(recipeSearchOption.getFilters().get(i).getId());
                if (i != recipeSearchOption.getFilters().size() - 1){
                    stringBuilder.append(SEPARATOR);
                }
            }
            requestBuilder.appendQueryParameter("filterId", stringBuilder.toString());

        }

        // Paging values are sent unconditionally, even when zero.
        requestBuilder.appendQueryParameter("offset", Integer.toString(offset));
        requestBuilder.appendQueryParameter("count", Integer.toString(count));

    }

    @Override
    public void search(RecipeSearchOption recipeSearchOption, int offset, int count, CafTaskResultHandler<RecipeListResult> handler) {
        // Parameter building happens inside the task lambda, so the option is read when the task
        // runs, not when search is called.
        executeTask(() -> {
            IceRequestBuilder requestBuilder = this.httpConnectionService.createRequestBuilder();
            buildRequestParameters(recipeSearchOption, offset, count, requestBuilder);
            requestBuilder.setInputSerializer(MoshiSerializerHelperKt.inputSerializerFor(RecipeListResult.class));
            requestBuilder.appendEncodedPath(METHOD_SEARCH_RECIPES);
            // The cast relies on the serializer set two lines above producing a RecipeListResult.
            return (RecipeListResult) this.httpConnectionService.doRequest(requestBuilder);
        }, handler);
    }

    @Override
    public void getDetails(String recipeId, CafTaskResultHandler<Recipe> handler) {
        executeTask(() -> {
            IceRequestBuilder requestBuilder = this.httpConnectionService.createRequestBuilder();
            requestBuilder.setInputSerializer(MoshiSerializerHelperKt.inputSerializerFor(RecipeDetailResult.class));
            // The id is concatenated onto recipes/, so id 42 gives the path recipes/42.
            requestBuilder.appendEncodedPath(METHOD_RECIPES + recipeId);
            RecipeDetailResult result = (RecipeDetailResult) httpConnectionService.doRequest(requestBuilder);
            // The detail response wraps the recipe; only its inner data reaches the handler.
            return result.getRecipe().getData();
        }, handler);

    }
}
