// Stand-in for OneTrust headless SDK start parameters (com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams).
package com.onetrust.otpublishers.headless.Public.DataModel

/**
 * The stub SDK only logs otCountryCode and ignores apiVersion, which OneTrust applies.
 */
class OTSdkParams private constructor(val otCountryCode: String?, val apiVersion: String?) {

    class SdkParamsBuilder private constructor() {
        private var countryCode: String? = null
        private var apiVersion: String? = null

        fun setOTCountryCode(countryCode: String): SdkParamsBuilder = apply { this.countryCode = countryCode }

        fun setAPIVersion(apiVersion: String): SdkParamsBuilder = apply { this.apiVersion = apiVersion }

        fun build(): OTSdkParams = OTSdkParams(countryCode, apiVersion)

        companion object {
            @JvmStatic
            fun newInstance(): SdkParamsBuilder = SdkParamsBuilder()
        }
    }
}
