package com.eldevex.framework.copyutils;

/**
 * An interface that is used to define a copy util class
 * <p/>
 * A copy util class is used to temporarily copy an object data into an internal buffer and read
 * back from buffer. This is a more efficient way of handling serialize/deserialize data.
 * <p/>
 * Classes implementing this interface is intended to be used in an object session, in which
 * the original object data can be copy temporarily and read-back as needed.
 * <p/>
 * Examples<br/>
 * 1st Scenario - An Activity is intended to request data from network for displaying on this
 * Activity. Once the data request is complete on this Activity, the Activity will copy the result
 * into a copy util and then start an extending Activity and pass the copy util class into the new
 * Activity. The extending Activity will also passed onto future activities as needed. This method
 * of passing data is more efficient than copying the data around in serialized form.
 *
 *
 * @param <T> Type of data to handle
 */

public interface CafCopyUtil<T> {

    /**
     * Initialize the copy util object with an object for copying to buffer
     *
     * @param src Source object to copy
     */
    void copyToBuffer(T src);

    /**
     * Read from an internal buffer to retrieve a copy of an object
     *
     * @return Copy of the object passed into this object
     */
    T readFromBuffer();

}
