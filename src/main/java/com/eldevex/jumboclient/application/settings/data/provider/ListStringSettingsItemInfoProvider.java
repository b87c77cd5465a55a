/*
 * Read view of a list row, giving its string choices and its confirmed listener. Unlike the other
 * views it also has a setter, so holders of the view can attach that listener.
 */
package com.eldevex.jumboclient.application.settings.data.provider;

import com.eldevex.jumboclient.application.settings.data.listener.ListStringConfirmedListener;

import java.util.List;

public interface ListStringSettingsItemInfoProvider extends IntegerSettingsItemInfoProvider {
	List<String> getAvailableValues();
    void setListConfirmedListener( ListStringConfirmedListener listener );
    ListStringConfirmedListener getListStringConfirmedListener();
}
