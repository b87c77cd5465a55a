/*
 * Supplies the protocol, hostname and port that together locate a server.
 */
package com.eldevex.framework.caf.httpconnection.service.provider;

public interface ServerInfoProvider {

    String getServerProtocol();

    String getServerHostname();

    int getServerPort();

}
