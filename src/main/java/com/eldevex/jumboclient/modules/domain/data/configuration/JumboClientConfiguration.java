/*
 * Combines the fetched online configuration with locally remembered news and season versions to
 * decide what the app should show. The has-new checks report content as new when its section is
 * present and enabled, and its version differs from the one last viewed. Callers record a viewed
 * version through the setters so the next check returns false for that version. The is-enabled
 * checks only test that the section is present and its enabled flag is set, and ignore versions.
 */
package com.eldevex.jumboclient.modules.domain.data.configuration;

public class JumboClientConfiguration {

    private JumboConfiguration onlineConfiguration;

    private int lastViewedNewsVersion = -1;

    private int lastViewedSeasonVersion = -1;

    public JumboClientConfiguration(JumboConfiguration onlineConfiguration, int lastViewedNewsVersion, int lastViewedSeasonVersion) {
        this.onlineConfiguration = onlineConfiguration;
        this.lastViewedNewsVersion = lastViewedNewsVersion;
        this.lastViewedSeasonVersion = lastViewedSeasonVersion;
    }

    public JumboConfiguration getOnlineConfiguration() {
        return onlineConfiguration;
    }

    public int getLastViewedNewsVersion() {
        return lastViewedNewsVersion;
    }

    public int getLastViewedSeasonVersionVersion() {
        return lastViewedSeasonVersion;
    }

    /**
     * Example: an enabled general item with version 4 and lastViewedNewsVersion 3 gives true, and
     * after setLastViewedNewsVersion(4) it gives false. The test is inequality, so an online
     * version lower than the last viewed one also counts as new.
     */
    public boolean hasNewConfiguration() {
        return onlineConfiguration.getCommunication() != null
                && onlineConfiguration.getCommunication().getGeneral() != null
                && onlineConfiguration.getCommunication().getGeneral().isEnabled()
                && lastViewedNewsVersion != onlineConfiguration.getCommunication().getGeneral().getVersion();
    }

    /**
     * Same rule as hasNewConfiguration, applied to the seasonal item and lastViewedSeasonVersion.
     */
    public boolean hasNewSeasonConfiguration() {
        return onlineConfiguration.getCommunication() != null
                && onlineConfiguration.getCommunication().getSeasonal() != null
                && onlineConfiguration.getCommunication().getSeasonal().isEnabled()
                && lastViewedSeasonVersion != onlineConfiguration.getCommunication().getSeasonal().getVersion();
    }

    public void setLastViewedNewsVersion(int lastViewedNewsVersion) {
        this.lastViewedNewsVersion = lastViewedNewsVersion;
    }

    public void setLastViewedSeasonVersion(int lastViewedSeasonVersion) {
        this.lastViewedSeasonVersion = lastViewedSeasonVersion;
    }

    public boolean isNewsEnabled(){
        return onlineConfiguration.getCommunication() != null
                && onlineConfiguration.getCommunication().getGeneral() != null
                && onlineConfiguration.getCommunication().getGeneral().isEnabled();
    }

    public boolean isNoShippingFeeBannerEnabled(){
        return onlineConfiguration.getBanners() != null
                && onlineConfiguration.getBanners().getNoShippingFee() != null
                && onlineConfiguration.getBanners().getNoShippingFee().isEnabled();
    }

    public boolean isSeasonEnabled(){
        return onlineConfiguration.getCommunication() != null
                && onlineConfiguration.getCommunication().getSeasonal() != null
                && onlineConfiguration.getCommunication().getSeasonal().isEnabled();
    }

    /**
     * The only check here that accepts a null online configuration, returning false for it.
     */
    public boolean isThemesEnabled(){
        return onlineConfiguration != null && onlineConfiguration.isThemesActivated();
    }
}
