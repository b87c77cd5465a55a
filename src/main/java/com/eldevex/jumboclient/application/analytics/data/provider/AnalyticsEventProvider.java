package com.eldevex.jumboclient.application.analytics.data.provider;

/**
 * Any object that should be tracked by analytics should implement this interface.
 */
public interface AnalyticsEventProvider
{
    /**
     * @return label/name to be tracked.
     */
    String getLabelToTrack();

    /**
     * @return value/id to be tracked.
     */
    long getValueToTrack();
}
