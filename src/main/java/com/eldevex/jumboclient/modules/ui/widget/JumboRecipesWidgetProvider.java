/*
 * Drives a home-screen widget whose flipper shows recipes supplied by RecipesWidgetService, and
 * handles the broadcasts its buttons and items send back. onUpdate builds the full layout for each
 * widget id: it binds the remote adapter, wires the next and previous buttons, and installs a
 * click template whose action is filled in per item. onReceive routes those broadcasts by action:
 * a recipe click opens the deep-link activity, next and previous flip the flipper, and retry
 * reloads the data. Clicks and paging are also reported to analytics when a tracker is available.
 * Flips and retry use partial updates so the bindings made in onUpdate stay in place.
 */
package com.eldevex.jumboclient.modules.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.eldevex.framework.logger.Log;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.modules.ui.activity.deeplink.DeeplinkEntryActivity;

/**
 * Implementation of App Widget functionality.
 * Uses {@link RecipesWidgetService} and {@link RecipesRemoteViewsFactory}
 */
public class JumboRecipesWidgetProvider extends AppWidgetProvider {

    /**
     * Extra that carries the recipe id from an item's fill-in intent to startRecipeDetailDeepLink.
     */
    public static final String EXTRA_RECIPE_ID = "com.example.android.stackwidget.EXTRA_RECIPE_ID";
    /**
     * Flip-next and flip-prev are set on the buttons directly, while click-recipe and retry arrive
     * only through the fill-in intents that RecipesRemoteViewsFactory merges into the action-less
     * template.
     */
    public static final String ACTION_CLICK_RECIPE = "com.eldevex.jumboclient.modules.ui.widget.ACTION_CLICK_RECIPE";
    public static final String ACTION_FLIP_PREV = "com.eldevex.jumboclient.modules.ui.widget.PREV";
    public static final String ACTION_FLIP_NEXT = "com.eldevex.jumboclient.modules.ui.widget.NEXT";
    public static final String ACTION_RETRY = "com.eldevex.jumboclient.modules.ui.widget.ACTION_RETRY";

    /**
     * Resolved lazily in onReceive; it stays null if the Analytics module is not found, and then
     * every event is skipped.
     */
    private AnalyticsModule.AnalyticsTracker tracker;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing module is looked up again on the next broadcast this instance receives.
        if(tracker == null) {
            AnalyticsModule module = (AnalyticsModule) CafClassWiring.getModuleProvider().getModule("Analytics");
            if(module != null) {
                tracker = module.getTrackerInstance();
            }
        }

        // Every PendingIntent built in doUpdate carries this extra; it falls back to 0 when
        // absent.
        int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        if(intent.getAction().equals(ACTION_CLICK_RECIPE)) {
            startRecipeDetailDeepLink(context, intent);
            if(tracker != null)
            tracker.trackEvent(new AnalyticsEvent(context.getString(R.string.widget_category_widget),
                    context.getString(R.string.widget_action_click), null, 0L));
        } else if(intent.getAction().equals(ACTION_FLIP_NEXT)) {
            flipNext(context, widgetId);
            if(tracker != null)
            tracker.trackEvent(new AnalyticsEvent(context.getString(R.string.widget_category_widget),
                    context.getString(R.string.widget_action_paging), null, 0L));
        } else if(intent.getAction().equals(ACTION_FLIP_PREV)) {
            flipPrevious(context, widgetId);
            if(tracker != null)
            tracker.trackEvent(new AnalyticsEvent(context.getString(R.string.widget_category_widget),
                    context.getString(R.string.widget_action_paging), null, 0L));
        } else if(intent.getAction().equals(ACTION_RETRY)) {
            // Retry is the one handled action not reported to analytics.
            refreshData(context, widgetId);
        }
        // Passing every intent on lets AppWidgetProvider dispatch the system widget broadcasts,
        // such as updates, to onUpdate; the custom actions above are not among those it
        // dispatches.
        super.onReceive(context, intent);
    }

    /**
     * Resets the flipper to its first item and asks the host to reload the collection, which makes
     * the factory run onDataSetChanged again and either clear or keep its error state.
     */
    private void refreshData(Context context, int widgetId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_recipes);
        rv.setDisplayedChild(R.id.recipes_flipper, 0);

        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(
                widgetId, R.id.recipes_flipper);
        // A partial update merges only the displayed-child change, so the adapter and click
        // intents set in doUpdate are kept.
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, rv);
    }

    /**
     * Steps back one item; partiallyUpdateAppWidget applies just this action on top of the current
     * views, as flipNext does for the other direction.
     */
    private void flipPrevious(Context context, int widgetId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_recipes);
        rv.showPrevious(R.id.recipes_flipper);
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, rv);
    }

    private void flipNext(Context context, int widgetId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_recipes);
        rv.showNext(R.id.recipes_flipper);
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, rv);
    }

    private void startRecipeDetailDeepLink(Context context, Intent intent) {
        String recipeId = intent.getStringExtra(EXTRA_RECIPE_ID);
        Intent startRecipeDetailsActivityIntent = new Intent(context, DeeplinkEntryActivity.class);
        startRecipeDetailsActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        String deeplinkUri = context.getString(R.string.deeplink_scheme) + "://" +
                context.getString(R.string.deeplink_host) + "/" +
                context.getString(R.string.deeplink_prefix_recipes) +
                "?id=" + recipeId;
        startRecipeDetailsActivityIntent.setData(Uri.parse(deeplinkUri));
        // CLEAR_TASK only takes effect together with NEW_TASK, so the entry activity starts in a
        // cleared task; NEW_TASK is also required to start an activity from a receiver context.
        startRecipeDetailsActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startRecipeDetailsActivityIntent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int N = appWidgetIds.length;

        Log.d("Test", "onUpdate");

        // Each id gets its own full RemoteViews through doUpdate.
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];

            doUpdate(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Builds the complete layout for one widget and replaces whatever the host showed before with
     * updateAppWidget.
     */
    private void doUpdate(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        // Construct the RemoteViews object
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_recipes);

        // The empty view shows whenever the factory reports a count of 0.
        rv.setEmptyView(R.id.recipes_flipper, R.id.empty_view);

        // Here we setup the intent which points to the RecipesWidgetService which will
        // provide the views for this collection.
        Intent intent = new Intent(context, RecipesWidgetService.class);
        // Add the app widget ID to the intent extras.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Extras are ignored when intents are compared, so the id is encoded into the data URI;
        // without it all widgets would share one service intent and thus one factory.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        rv.setRemoteAdapter(R.id.recipes_flipper, intent);

        // Starts on the first recipe and triggers onDataSetChanged in the factory, so the list is
        // fetched again on every update.
        rv.setDisplayedChild(R.id.recipes_flipper, 0);
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(
                appWidgetId, R.id.recipes_flipper);

        //Pagination behavior buttons
        Intent flipNext = new Intent(context, JumboRecipesWidgetProvider.class);
        flipNext.setAction(ACTION_FLIP_NEXT);
        flipNext.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Next and prev stay separate PendingIntents because their actions differ; each widget
        // uses its own id as the request code. FLAG_UPDATE_CURRENT replaces the extras of an
        // existing matching PendingIntent.
        PendingIntent pendingNext = PendingIntent.getBroadcast(context, appWidgetId, flipNext,
                PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.widget_next, pendingNext);

        Intent flipPrev = new Intent(context, JumboRecipesWidgetProvider.class);
        flipPrev.setAction(ACTION_FLIP_PREV);
        flipPrev.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        PendingIntent pendingPrev = PendingIntent.getBroadcast(context, appWidgetId, flipPrev,
                PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.widget_prev, pendingPrev);

        // Here we setup a pending intent template. Individual items of a collection
        // cannot setup their own pending intents, instead, the collection as a whole can
        // setup a pending intent template, and the individual items can set a fillInIntent
        // to create unique behavior on an item to item basis.
        Intent toastIntent = new Intent(context, JumboRecipesWidgetProvider.class);
        // The template has no action, so the action in each item's fill-in intent, click-recipe or
        // retry, is copied in, while this widget id travels with it to onReceive.
        toastIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        PendingIntent toastPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, toastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setPendingIntentTemplate(R.id.recipes_flipper, toastPendingIntent);


        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }
}
