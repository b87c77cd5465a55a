// Stand-in for OneTrust headless SDK UI configuration (com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration).
package com.onetrust.otpublishers.headless.Public.DataModel

class OTConfiguration(builder: OTConfigurationBuilder) {

    /** "true" or "false", as the SDK takes it. */
    val darkModeEnabled: Boolean = builder.darkMode.toBoolean()

    class OTConfigurationBuilder {
        internal var darkMode: String = "false"

        fun shouldEnableDarkMode(enable: String): OTConfigurationBuilder = apply { darkMode = enable }
    }
}
