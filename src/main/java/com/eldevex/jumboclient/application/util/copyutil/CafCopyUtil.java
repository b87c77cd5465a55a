package com.eldevex.jumboclient.application.util.copyutil;

/**
 * Interface to copy the content of an object to or from a local buffer.
 * According to the implemented {@link CafCopyUtil} the content can be
 * cloned or a new instance can be obtained.
 */
public interface CafCopyUtil<T> {

    /** Copies the content of the given object to a buffer. */
    void copyToBuffer(T obj);

    /** Reads the content of the buffer to a new object instance. */
    T readFromBuffer();
}
