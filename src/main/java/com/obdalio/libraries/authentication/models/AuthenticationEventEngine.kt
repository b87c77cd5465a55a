/*
 * Contract for choosing, from the current navigation state, where to go after authentication; the
 * result may be null.
 */
package com.obdalio.libraries.authentication.models

import androidx.navigation.NavController
import com.obdalio.libraries.authentication.processors.AuthenticationEventResult

interface AuthenticationEventEngine {
    fun execute(navController: NavController): AuthenticationEventResult?
}
