package com.obdalio.configuration.data

/**
 * Reads onlineConfiguration through null-safe chains, so a missing section never throws. URLs and
 * titles fall back to "", page keys to null, and flags to false.
 */
@Suppress("UNUSED")
class JumboClientConfiguration(val onlineConfiguration: JumboConfiguration) {

    /* News url */
    fun getNewsURL(): String {
        // Returns "" when communication, general or url is missing, so callers cannot tell an
        // absent URL from an empty one.
        return onlineConfiguration.communication?.general?.url ?: ""
    }

    /* Seasonal url */
    fun getSeasonalURL(): String {
        return onlineConfiguration.communication?.seasonal?.url ?: ""
    }

    /* Actions url */
    fun getActionsURL(): String {
        return onlineConfiguration.communication?.actions?.url ?: ""
    }

    /* Wat eten we url */
    fun getWatEtenWeURL(): String {
        return onlineConfiguration.communication?.watetenwe?.url ?: ""
    }

    /* SUP url */
    fun getSupURL(): String {
        // Unlike the other URLs, this one comes from the sup section.
        return onlineConfiguration.sup?.buttonUrl ?: ""
    }

    /* News cp page key */
    fun getNewsCPPageKey(): String? {
        // The page-key getters return null, not "", when any part of the chain is missing.
        return onlineConfiguration.communication?.general?.contentPage
    }

    /* Seasonal cp page key */
    fun getSeasonalCPPageKey(): String? {
        return onlineConfiguration.communication?.seasonal?.contentPage
    }

    /* Actions cp page key */
    fun getActionsCPPageKey(): String? {
        return onlineConfiguration.communication?.actions?.contentPage
    }

    /* Wat eten we cp page key */
    fun getWatEtenWeCPPageKey(): String? {
        return onlineConfiguration.communication?.watetenwe?.contentPage
    }

    /* Is news cp enabled */
    fun isNewsCPEnabled(): Boolean {
        // Comparing to true turns a missing section or a null flag into false.
        return onlineConfiguration.communication?.general?.contentPageEnabled == true
    }

    /* Is seasonal page cp enabled */
    fun isSeasonalCPEnabled(): Boolean {
        return onlineConfiguration.communication?.seasonal?.contentPageEnabled == true
    }

    /* Is actions cp enabled */
    fun isActionsCPEnabled(): Boolean {
        return onlineConfiguration.communication?.actions?.contentPageEnabled == true
    }

    /* Is wat eten we page cp enabled */
    fun isWatEtenWeCPEnabled(): Boolean {
        return onlineConfiguration.communication?.watetenwe?.contentPageEnabled == true
    }

    /* News title */
    fun getNewsTitle(): String {
        return onlineConfiguration.communication?.general?.title ?: ""
    }

    /* Seasonal title */
    fun getSeasonalTitle(): String {
        return onlineConfiguration.communication?.seasonal?.title ?: ""
    }

    /* Actions title */
    fun getActionsTitle(): String {
        return onlineConfiguration.communication?.actions?.title ?: ""
    }

    /* Watetenwe title */
    fun getWatEtenWeTitle(): String {
        return onlineConfiguration.communication?.watetenwe?.title ?: ""
    }

    /* Is news enabled */
    fun isNewsEnabled(): Boolean {
        return onlineConfiguration.communication?.general?.isEnabled == true
    }

    /* Is seasonal enabled */
    fun isSeasonEnabled(): Boolean {
        return onlineConfiguration.communication?.seasonal?.isEnabled == true
    }

    /* Is actions enabled */
    fun isActionsEnabled(): Boolean {
        return onlineConfiguration.communication?.actions?.isEnabled == true
    }

    /* Is wat eten we enabled */
    fun isWatEtenWeEnabled(): Boolean {
        return onlineConfiguration.communication?.watetenwe?.isEnabled == true
    }

    /* Is the no shipping fee banner enabled */
    fun isNoShippingFeeBannerEnabled(): Boolean {
        // Also false when banners or noShippingFee is absent.
        return onlineConfiguration.banners?.noShippingFee?.isEnabled == true
    }

    /* Open news in the external browser */
    fun openNewsExternalBrowser(): Boolean {
        // False when the value is missing.
        return onlineConfiguration.communication?.general?.useExternalBrowser == true
    }

    /* Open seasonal in the external browser */
    fun openSeasonalExternalBrowser(): Boolean {
        return onlineConfiguration.communication?.seasonal?.useExternalBrowser == true
    }

    /* Open actions in the external browser */
    fun openActionsExternalBrowser(): Boolean {
        return onlineConfiguration.communication?.actions?.useExternalBrowser == true
    }

    /* Open WatEten in the external browser */
    fun openWatEtenExternalBrowser(): Boolean {
        return onlineConfiguration.communication?.watetenwe?.useExternalBrowser == true
    }
}
