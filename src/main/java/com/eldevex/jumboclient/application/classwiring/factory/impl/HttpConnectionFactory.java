package com.eldevex.jumboclient.application.classwiring.factory.impl;

import android.content.Context;
import android.net.Uri;

import com.eldevex.framework.icehttpconnection.HttpConnectionServiceImpl;
import com.eldevex.framework.icehttpconnection.NetworkProtocol;
import com.eldevex.jumboclient.application.automation.UserProfileAutomationInterface;
import com.eldevex.jumboclient.application.automation.impl.UserProfileDataFactory;
import com.eldevex.jumboclient.application.httpnetwork.JumboHttpConnectionService;
import com.obdalio.services.network.config.NetworkConfig;

import org.koin.java.KoinJavaComponent;

/**
 * This class provides dynamically created Jumbo HTTP Services.
 */
public final class HttpConnectionFactory {

    private HttpConnectionFactory() {
    }

    /**
     * Creates the user profile automation interface.
     *
     * @return {@link UserProfileAutomationInterface}
     */
    public static UserProfileAutomationInterface instantiateUserProfileAutomationInterface() {
        // Returns a new instance on every call.
        return new UserProfileDataFactory();
    }

    /**
     * Creates a {@link JumboHttpConnectionService} for the host and protocol of {@link NetworkConfig}.
     *
     * @return {@link JumboHttpConnectionService}
     */
    public static JumboHttpConnectionService instantiateJumboHttpConnectionService(final Context context) {
        // The API version is part of the host string. Changing it moves every request from this
        // service to a different path.
        final String productionPath = "v14";
        // The host (with its port, if any) that the current network layer reaches.
        final NetworkConfig networkConfig = KoinJavaComponent.get(NetworkConfig.class);
        final String host = Uri.parse(networkConfig.getUxApiBaseUrl()).getEncodedAuthority();

        NetworkProtocol protocol = NetworkProtocol.Companion.fromString(networkConfig.getProtocol());
        // The result is e.g. "mobileapi.shop.example/v14".
        return new JumboHttpConnectionService(context, new HttpConnectionServiceImpl(protocol, host + '/' + productionPath));

    }
}
