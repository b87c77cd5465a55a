/*
 * Contract for client configuration: observers subscribe for JumboConfigurationListener events,
 * getConfiguration returns the current configuration, and the two save methods record last-viewed
 * news and season version numbers.
 */
package com.eldevex.jumboclient.modules.domain.dao.configuration;

import com.eldevex.framework.caf.threading.Observable;
import com.eldevex.jumboclient.modules.domain.dao.configuration.listener.JumboConfigurationListener;
import com.eldevex.jumboclient.modules.domain.data.configuration.JumboClientConfiguration;

public interface JumboConfigurationDao extends Observable<JumboConfigurationListener>{

    void saveLastViewedNewsVersion(int version);

    void saveLastViewedSeasonVersion(int version);

    JumboClientConfiguration getConfiguration();

    void initializeJumboConfiguration();
}
