/*
 * Actions the hello screen reports: login, register, skip, settings.
 */
package com.obdalio.onboarding

public interface HelloScreenController {
    public fun onLogin()
    public fun onRegister()
    public fun onSkip()
    public fun onSettings()
}
