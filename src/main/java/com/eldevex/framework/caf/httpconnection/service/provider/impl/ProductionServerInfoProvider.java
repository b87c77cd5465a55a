/*
 * Returns a server protocol, hostname and port fixed when the object is built; the final fields
 * mean the values never change afterwards.
 */
package com.eldevex.framework.caf.httpconnection.service.provider.impl;

import com.eldevex.framework.caf.httpconnection.service.provider.ServerInfoProvider;

public class ProductionServerInfoProvider implements ServerInfoProvider {

    private final String protocol;

    private final String hostName;

    private final int port;

    /**
     * Nothing is checked here: null strings or any port number are stored and returned exactly as
     * given.
     */
    public ProductionServerInfoProvider(String serverProtocol, String serverHostName, int serverPort) {
        this.protocol = serverProtocol;
        this.hostName = serverHostName;
        this.port = serverPort;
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
