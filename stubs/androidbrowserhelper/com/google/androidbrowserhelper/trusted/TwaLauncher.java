// Stand-in for Android Browser Helper (com.google.androidbrowserhelper:androidbrowserhelper, not served by any
// registry here): the TwaLauncher that Auth0's AuthenticationActivity builds. With no Trusted Web Activity provider,
// it opens the page as a Custom Tab, as the library's CCT fallback does.
package com.google.androidbrowserhelper.trusted;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {

    /** How a page opens when no browser can show it as a Trusted Web Activity. */
    public interface FallbackStrategy {
        void launch(Context context, TrustedWebActivityIntentBuilder twaBuilder, @Nullable String providerPackage,
                @Nullable Runnable completionCallback);
    }

    /** Opens the page as a Custom Tab, in the given browser when one is named. */
    public static final FallbackStrategy CCT_FALLBACK_STRATEGY = (context, twaBuilder, providerPackage, completionCallback) -> {
        CustomTabsIntent intent = twaBuilder.buildCustomTabsIntent();
        if (providerPackage != null) {
            intent.intent.setPackage(providerPackage);
        }
        intent.launchUrl(context, twaBuilder.getUri());
        if (completionCallback != null) {
            completionCallback.run();
        }
    };

    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    public void launch(TrustedWebActivityIntentBuilder twaBuilder, @Nullable CustomTabsCallback customTabsCallback,
            @Nullable SplashScreenStrategy splashScreenStrategy, @Nullable Runnable completionCallback,
            FallbackStrategy fallbackStrategy) {
        fallbackStrategy.launch(context, twaBuilder, null, completionCallback);
    }

    public void destroy() {
    }
}
