package com.eldevex.jumboclient.application.classwiring;

import android.content.Context;

import com.eldevex.framework.caf.error.adapter.JumboErrorAdapter;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorAdapter;
import com.eldevex.framework.caf.httpconnection.service.provider.ServerInfoProvider;
import com.eldevex.framework.caf.httpconnection.service.provider.impl.ProductionServerInfoProvider;
import com.eldevex.jumboclient.application.classwiring.factory.impl.DefaultCafClassFactory;
import com.obdalio.base.manager.UserSettingsManager;

/**
 * Returns Jumbo classes for the Framework.
 */
public class JumboCafClassFactory extends DefaultCafClassFactory {

    public JumboCafClassFactory(final Context context) {
        super(context);
    }

    @Override
    public ErrorAdapter getErrorAdapter() {
        // Each call returns a new adapter instance.
        return new JumboErrorAdapter();
    }

    @Override
    public ServerInfoProvider getServerInfoProvider(final UserSettingsManager userSettingsManager) {
        final String protocol = "https";
        // Host, port and scheme are fixed and do not depend on the user settings passed in.
        // HttpConnectionFactory, which builds the request URLs, takes its host from NetworkConfig.
        return new ProductionServerInfoProvider(protocol, "mobileapi.store.example", 443);
    }
}
