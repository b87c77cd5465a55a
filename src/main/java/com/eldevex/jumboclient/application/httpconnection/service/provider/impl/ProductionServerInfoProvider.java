/*
 * Returns the protocol, hostname and port fixed at construction, with no defaults.
 */
package com.eldevex.jumboclient.application.httpconnection.service.provider.impl;

import com.eldevex.framework.caf.httpconnection.service.provider.ServerInfoProvider;

public class ProductionServerInfoProvider implements ServerInfoProvider {
    private String protocol;

    private String hostName;

    private int port;

    /**
     * Values are stored without checks, so a null hostname or an invalid port is returned as it
     * was given.
     */
    public ProductionServerInfoProvider(String protocol, String hostName, int port) {
        this.protocol = protocol;
        this.hostName = hostName;
        this.port = port;
    }

    @Override
    public String getServerProtocol() {
        return protocol;
    }

    @Override
    public int getServerPort() {
        return port;
    }

    @Override
    public String getServerHostname() {
        return hostName;
    }
}
