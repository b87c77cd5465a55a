/*
 * Holds one tag string, read by JumboConfiguration.getNotYetOrderedSearchTag.
 */
package com.eldevex.jumboclient.modules.domain.data.configuration;

public class NotYetOrderedConfiguration {

    private String tag;

    public String getTag() {
        return tag;
    }
}
