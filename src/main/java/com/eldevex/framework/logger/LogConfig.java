package com.eldevex.framework.logger;

/**
 * Describes if the Log output is enabled.
 */
public final class LogConfig {

    /**
     * Fixed at compile time; turning logging on means changing this value and rebuilding.
     */
    public static final boolean IS_ENABLED = false;
    
}
