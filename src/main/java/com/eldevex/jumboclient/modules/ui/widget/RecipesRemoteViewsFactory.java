/*
 * Supplies the items shown in the widget's flipper, loading them from the recipes endpoint of the
 * app's HTTP service. onDataSetChanged fetches the first RECIPE_COUNT recipes and downloads each
 * one's image synchronously, storing bitmaps by list position; getCount and getViewAt then build
 * views from that cached state. A failed fetch is kept in getRecipesException, which switches the
 * collection to a single error item whose retry button sends ACTION_RETRY back to
 * JumboRecipesWidgetProvider. Item clicks carry the recipe id in a fill-in intent merged into the
 * provider's template.
 */
package com.eldevex.jumboclient.modules.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiSerializerHelperKt;
import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;
import com.eldevex.framework.image.data.manager.ImageManager;
import com.eldevex.framework.image.exception.GetImageException;
import com.eldevex.framework.logger.Log;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.httpnetwork.JumboImageDownloader;
import com.eldevex.framework.image.data.AsyncImageInfo;
import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeListResult;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.base.data.ImageInfoListExtensionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * RemoteViewsFactory used by {@link JumboRecipesWidgetProvider} to populate data behind the
 * recipes flipper
 *
 */
class RecipesRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private static final String METHOD_RECIPES = "recipes";
    /**
     * Page size sent to the server; with the fixed offset of 0 only the first 8 recipes are
     * requested.
     */
    private static final int RECIPE_COUNT = 8;

    private Context mContext;
    /**
     * Replaced on each successful load; positions index this list and recipeImages alike.
     */
    private List<Recipe> recipeList = new ArrayList<>();
    /**
     * Holds a bitmap only for positions whose download succeeded; a missing key makes getViewAt
     * show the placeholder.
     */
    private SparseArray<Bitmap> recipeImages = new SparseArray<>();
    private ImageManager imageManager;

    /**
     * Non-null after a failed load and cleared at the start of every load attempt.
     */
    private CafException getRecipesException;

    public RecipesRemoteViewsFactory(Context applicationContext, Intent intent) {
        this.mContext = applicationContext;
        // Downloads on the calling thread and reports to the handler before returning, so each
        // result is stored before onDataSetChanged moves to the next recipe.
        imageManager = new ImageManager() {

            @Override
            public void getImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {
                JumboImageDownloader imageDownloader = new JumboImageDownloader(JumboClassWiring.getImageHttpConnectionService());
                try {
                    Bitmap bitmap = imageDownloader.fetchImage(imageInfo);
                    onGetImageResultHandler.onGetImageSuccess(imageInfo, bitmap);
                } catch (GetImageException e) {
                    e.printStackTrace();
                    // A failed download goes to the handler's failure path instead of propagating
                    // out of the loop.
                    onGetImageResultHandler.onGetImageFailed(imageInfo, e);
                }
            }

            @Override
            public void cancelImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {
                //No-op
            }
        };
    }

    private RecipeListResult getRecipes() throws CafException {
        // Always the first page: the query becomes offset=0&count=8 on the recipes path.
        int offset = 0;

        HttpConnectionService<CafException> httpConnectionService = JumboClassWiring.getHttpConnectionService();
        IceRequestBuilder<RecipeListResult, CafException> requestBuilder = httpConnectionService.createRequestBuilder();
        requestBuilder.setInputSerializer(MoshiSerializerHelperKt.inputSerializerFor(RecipeListResult.class));
        requestBuilder.appendQueryParameter("offset", Integer.toString(offset));
        requestBuilder.appendQueryParameter("count", Integer.toString(RECIPE_COUNT));
        requestBuilder.appendEncodedPath(METHOD_RECIPES);
        // Runs on the calling thread; a failure surfaces as CafException for onDataSetChanged to
        // record.
        return httpConnectionService.doRequest(requestBuilder);
    }

    @Override
    public void onCreate() {
        // The list is always empty here, since loading only happens in onDataSetChanged.
        Log.d("Test", "********** onCreate factory " + recipeList.size());
    }

    @Override
    public void onDataSetChanged() {
        Log.d("Test", "onDataSetChanged");

        try {
            // Cleared first so that a successful retry brings the recipe views back.
            getRecipesException = null;
            RecipeListResult recipeListResult = getRecipes();
            recipeList = (List) recipeListResult.getRecipes().getData();
            // Old bitmaps are dropped because positions in the new list may belong to different
            // recipes.
            recipeImages.clear();

            for(int i = 0; i < recipeList.size(); i++) {
                // Copied into a final local so the handler stores the bitmap under this recipe's
                // position.
                final int index = i;
                Recipe recipe = recipeList.get(index);
                Log.d("Test", "recipe for position " + recipe.getName());

                if(recipe.getImageInfo() != null) {
                    Log.d("Test", "recipe image success for position " + recipe.getImageInfo().toString());
                    // Picks from the primary view the image meeting the minimum width from the
                    // dimension resource, truncated to whole pixels, and wraps its URL.
                    AsyncImageInfo imageInfo = new AsyncImageInfo(ImageInfoListExtensionsKt.getImageWithMinimumWidth(recipe.getImageInfo().getPrimaryView(), (int) mContext.getResources().getDimension(R.dimen.recipe_widget_min_width)).getUrl());
                    imageManager.getImage(imageInfo, new OnGetImageResultHandler() {
                        @Override
                        public void onGetImageSuccess(ImageInfo imageInfo,
                                                      Bitmap result) {
                            recipeImages.put(index, result);
                        }

                        @Override
                        public void onGetImageFailed(ImageInfo imageInfo,
                                                     GetImageException exception) {
                            //No-op
                        }
                    });
                }
            }
        } catch (CafException e) {
            Log.d("Test", "Exception thrown");
            // recipeList and recipeImages keep their previous content, but getCount hides it
            // behind the single error item.
            getRecipesException = e;
        }
    }

    @Override
    public void onDestroy() {
        Log.d("Test", "*********** onDestroy factory");
    }

    @Override
    public int getCount() {
        // For example a failed load gives 1, the error view; an empty result gives 0, the
        // provider's empty view; and 8 recipes give 8.
        int count = getRecipesException != null ? 1: recipeList.size();
        Log.d("Test", "Return count: " + count + " " + getRecipesException);
        return count;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Log.d("Test", "getViewAt " + position + " " + this);
        RemoteViews rv;

        //Error View
        if(getRecipesException != null) {
            rv = new RemoteViews(mContext.getPackageName(), R.layout.widget_recipe_error);
            final Intent fillInIntent = new Intent();
            fillInIntent.setAction(JumboRecipesWidgetProvider.ACTION_RETRY);
            // Retry needs only the action; the template supplies the widget id that refreshData
            // uses.
            rv.setOnClickFillInIntent(R.id.recipe_widget_reload, fillInIntent);
        }
        //Recipe view
        else {
            // position will always range from 0 to getCount() - 1.
            // Construct a remote views item based on the widget item XML file,
            // and set the text based on the position.
            rv = new RemoteViews(mContext.getPackageName(), R.layout.widget_recipe_item);
            Recipe recipe = recipeList.get(position);
            rv.setTextViewText(R.id.recipe_widget_title, recipe.getName());

            Log.d("Test", "getViewAt image at " + position + " from " + recipeImages.size());

            // Null when the recipe had no image info or its download failed, in which case the
            // placeholder stays visible.
            if(recipeImages.get(position) != null) {
                Log.d("Test", "getViewAt image at " + position + " from " + recipeImages.size());
                rv.setImageViewBitmap(R.id.recipe_widget_image, recipeImages.get(position));
                rv.setViewVisibility(R.id.recipe_widget_image_placeholder, View.GONE);
            } else {
                rv.setViewVisibility(R.id.recipe_widget_image_placeholder, View.VISIBLE);
            }
            // Next, we set a fill-intent which will be used to fill-in the pending intent template
            // which is set on the collection view in JumboRecipesWidgetProvider.
            Bundle extras = new Bundle();
            extras.putString(JumboRecipesWidgetProvider.EXTRA_RECIPE_ID, recipe.getId());
            Intent fillInIntent = new Intent();
            fillInIntent.putExtras(extras);
            fillInIntent.setAction(JumboRecipesWidgetProvider.ACTION_CLICK_RECIPE);
            // Make it possible to distinguish the individual on-click
            // action of a given item
            rv.setOnClickFillInIntent(R.id.recipe_widget_image_container, fillInIntent);
            rv.setOnClickFillInIntent(R.id.recipe_widget_title, fillInIntent);
        }

        // Return the remote views object.
        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Shown by the host while getViewAt for an item is still pending.
        RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.caf_page_list_loading_view);
        return rv;
    }

    @Override
    public int getViewTypeCount() {
        // Error view and recipe view
        return 2;
    }

    @Override
    public long getItemId(int position) {
        // Every position shares id 0, consistent with hasStableIds returning false.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
