package com.eldevex.framework.logger;

/**
 * This interface declares basic logging functionality
 * comparable to the log obj defined in {@link com.eldevex.framework.logger.Log}.
 */
public interface Logger {

    /**
     * Each method takes only a message, so no tag is passed, unlike the two-argument Log calls.
     */
    public void d(String message);

    public void e(String message);

    public void v(String message);

    public void w(String message);

    public void i(String message);
    
}
