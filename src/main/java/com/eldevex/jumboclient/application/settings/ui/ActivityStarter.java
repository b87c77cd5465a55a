package com.eldevex.jumboclient.application.settings.ui;

import android.content.Intent;

/**
 *
 * This interface is used to indicate that a class that implements it
 * can start an activity.  It is implemented by classes that are utilizing
 * the visitor pattern and during visit need to be able to potentially
 * start an activity.
 *
 */
public interface ActivityStarter {

    /**
     * Function to start an activity.  Works like
     * {@link android.app.Activity#startActivity(android.content.Intent)}
     * @param intent Intent for the activity to start.
     * @return If the activity was able to start.
     */
    public boolean startActivity(Intent intent);

}
