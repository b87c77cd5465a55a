/*
 * Defines the three backend environments. Each one carries the strings that tie it to its display
 * name, which is shown in the UI and stored in preferences, to the host prefix found in a bundle's
 * baseUrl, and to the mapping file read from each bundle. Both lookup methods scan the values in
 * order and fall back to PRODUCTION when nothing matches, which includes null input.
 */
package com.obdalio.capacitor.plugin.testsettings.implementation;

public enum BackendEnvironment {
    PRODUCTION("Production"),
    ACCEPTANCE("Acceptance"),
    TEST("Test");

    private final String displayName;

    BackendEnvironment(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() { return this.displayName; }

    /**
     * This is the host label before ".obdalio.com" in a baseUrl. fromDomainPrefix maps it back, so
     * each prefix must stay unique.
     */
    public String getDomainPrefix() {
        switch (this) {
            case ACCEPTANCE:
                return "acc-ish";
            case TEST:
                return "test";
            default:
                // PRODUCTION is served by the default branch here and in getMappingFile.
                return "www";
        }
    }

    public String getMappingFile() {
        switch (this) {
            case ACCEPTANCE:
                return "acc.json";
            case TEST:
                return "test.json";
            default:
                return "prod.json";
        }
    }

    public static BackendEnvironment[] getAllValues() {
        return new BackendEnvironment[] { PRODUCTION, ACCEPTANCE, TEST };
    }

    /**
     * Matching is exact and case-sensitive, so "test" finds nothing and gives PRODUCTION, because
     * the display name is "Test". Preferences stores these names, so renaming one makes older
     * saved values fall back to PRODUCTION.
     */
    public static BackendEnvironment fromDisplayName(String value) {
        for (BackendEnvironment environment: getAllValues()) {
            if (environment.getDisplayName().equals(value)) {
                return environment;
            }
        }

        // Default is production
        return BackendEnvironment.PRODUCTION;
    }

    public static BackendEnvironment fromDomainPrefix(String value) {
        for (BackendEnvironment environment: getAllValues()) {
            if (environment.getDomainPrefix().equals(value)) {
                return environment;
            }
        }

        // Default is production
        return BackendEnvironment.PRODUCTION;
    }
}
