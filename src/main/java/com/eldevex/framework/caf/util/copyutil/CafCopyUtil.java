package com.eldevex.framework.caf.util.copyutil;

/**
 * This interface defines objects that can copy a bundle of information
 * to an internal buffer and remove it from the buffer. The copying of
 * information to the buffer and the subsequent removal from the buffer
 * should not modify information written to the buffer, and should not fail
 * if it is called by multiple threads.
 *
 */
public interface CafCopyUtil <T> {
    /**
     * Copy an object to the internal buffer
     * @param t an object to be copied
     */
    void copyToBuffer(T t);
    /**
     * Remove a copied object from the internal buffer
     * @return a previously copied object
     */
    T readFromBuffer();
}
