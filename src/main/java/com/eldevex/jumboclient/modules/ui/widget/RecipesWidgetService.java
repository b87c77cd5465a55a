/*
 * Hands the widget host a RecipesRemoteViewsFactory for each adapter intent it binds; the
 * lifecycle overrides only log and then defer to RemoteViewsService.
 */
package com.eldevex.jumboclient.modules.ui.widget;

import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.NonNull;
import android.widget.RemoteViewsService;

import com.eldevex.framework.logger.Log;

/**
 * The service which provides the factory to be bound to the collection service.
 */
public class RecipesWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The application context is passed so the factory does not keep a reference to this
        // service instance.
        return new RecipesRemoteViewsFactory(this.getApplicationContext(), intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("Test", "onCreate service");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Test", "onDestroy service " + this);
    }

    @NonNull
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("Test", "onBind service " + this);
        return super.onBind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("Test", "onUnbind service " + this);
        return super.onUnbind(intent);
    }
}
