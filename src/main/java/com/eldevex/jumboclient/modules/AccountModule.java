/*
 * Module contract that reports whether a user is logged in and gives a hash of the user's id.
 */
package com.eldevex.jumboclient.modules;

import com.eldevex.framework.caf.modulestructure.Module;

public interface AccountModule extends Module {

    public final static String MODULE_NAME = "Accounts";

    public boolean isLoggedIn();

    public String getUserIdHash();

}
