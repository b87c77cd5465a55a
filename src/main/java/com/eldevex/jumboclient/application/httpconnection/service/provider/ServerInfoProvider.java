/*
 * Supplies the protocol, hostname and port of the server to connect to.
 */
package com.eldevex.jumboclient.application.httpconnection.service.provider;

public interface ServerInfoProvider {
    String getServerProtocol();

    int getServerPort();

    String getServerHostname();
}
