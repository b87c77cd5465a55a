/*
 * Read-only holder for one identifier string; nothing in this class assigns it.
 */
package com.eldevex.jumboclient.modules.domain.dao.account.result;

public class IdentifierResult{

    private String identifier;

    public String getIdentifier() {
        return identifier;
    }

}
