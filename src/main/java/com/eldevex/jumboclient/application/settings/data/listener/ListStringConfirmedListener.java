/*
 * Callback that is given a position and its string together when a list choice is confirmed.
 */
package com.eldevex.jumboclient.application.settings.data.listener;

public interface ListStringConfirmedListener {
    public void onValueConfirmed( int position, String value );
}
