/*
 * Connects Braze to the Capacitor web layer. changeUser hands a userId from JavaScript to the
 * Braze instance for the application context. The static registerCallback, given the Application,
 * attaches Braze's activity lifecycle listener.
 */
package com.obdalio.capacitor.plugin.braze;

import android.app.Application;
import android.content.Context;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "Braze")
public class BrazePlugin extends Plugin {

    @PluginMethod
    public void changeUser(PluginCall call) {
        Context context = getContext().getApplicationContext();
        // getString returns null when the userId option is absent. That value is still passed on,
        // and the call is resolved afterwards.
        String userId = call.getString("userId");

        Braze braze = Braze.getInstance(context);
        braze.changeUser(userId);

        call.resolve();
    }

    public static void registerCallback(Application app) {
        BrazeActivityLifecycleCallbackListener listener = new BrazeActivityLifecycleCallbackListener();
        app.registerActivityLifecycleCallbacks(listener);
    }
}
