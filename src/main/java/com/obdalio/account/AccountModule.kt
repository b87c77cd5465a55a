/*
 * Contract for the account module: a nullable user id hash, the login status and the module name
 * "Accounts".
 */
package com.obdalio.account

import com.eldevex.framework.caf.modulestructure.Module

interface AccountModule : Module {

    val userIdHash: String?
    val isLoggedIn: Boolean

    companion object {

        const val MODULE_NAME = "Accounts"
    }

}
