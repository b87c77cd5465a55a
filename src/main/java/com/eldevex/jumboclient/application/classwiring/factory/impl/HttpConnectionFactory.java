package com.eldevex.jumboclient.application.classwiring.factory.impl;

import android.content.Context;

import com.eldevex.framework.icehttpconnection.HttpConnectionServiceImpl;
import com.eldevex.framework.icehttpconnection.NetworkProtocol;
import com.eldevex.jumboclient.application.automation.UserProfileAutomationInterface;
import com.eldevex.jumboclient.application.automation.impl.UserProfileDataFactory;
import com.eldevex.jumboclient.application.httpnetwork.JumboHttpConnectionService;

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
     * Creates a {@link JumboHttpConnectionService} for the statically hard coded production host.
     *
     * @return {@link JumboHttpConnectionService}
     */
    public static JumboHttpConnectionService instantiateJumboHttpConnectionService(final Context context) {
        // The API version is part of the host string. Changing it moves every request from this
        // service to a different path.
        final String productionPath = "v14";
        final String host = "mobileapi.store.example";

        NetworkProtocol protocol = NetworkProtocol.Companion.fromString("https");
        // The result is "mobileapi.store.example/v14". JumboCafClassFactory also hard-codes this
        // host, without the path, so the two must be kept in step.
        return new JumboHttpConnectionService(context, new HttpConnectionServiceImpl(protocol, host + '/' + productionPath));

    }
}
