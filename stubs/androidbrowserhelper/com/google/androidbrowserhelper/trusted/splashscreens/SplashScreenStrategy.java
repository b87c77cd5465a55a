// Stand-in for Android Browser Helper (see TwaLauncher): the splash screen strategy type a TWA launch takes;
// Auth0 passes none.
package com.google.androidbrowserhelper.trusted.splashscreens;

public interface SplashScreenStrategy {
}
