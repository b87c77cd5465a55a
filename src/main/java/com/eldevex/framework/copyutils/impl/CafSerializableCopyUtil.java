package com.eldevex.framework.copyutils.impl;

import com.eldevex.framework.copyutils.CafCopyUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Implementation of {@link com.eldevex.framework.copyutils.CafCopyUtil} that operates for Serializable objects. A Serializable object
 * is written to a temporary buffer in the form of a byte array, and can be read back by calling
 * {@link #readFromBuffer()}
 */
public class CafSerializableCopyUtil<Obj extends Serializable> implements CafCopyUtil<Obj> {

    /**
     * Holds the complete serialized form. Each copyToBuffer replaces it.
     */
    private byte[] buffer = null;

    /**
     * Serialize the object into buffer for later retrieval
     *
     * @param obj Object to copy
     */
    @Override
    public synchronized void copyToBuffer(Obj obj) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This also runs after a failed write, so the buffer may hold an incomplete stream.
        // readFromBuffer then returns null.
        buffer = baos.toByteArray();
    }

    /**
     * Read the serialized object from buffer
     *
     * @return serialized object from buffer with respect to input/output streams
     */
    @Override
    public synchronized Obj readFromBuffer() {
        // Stays null when the bytes cannot be deserialized or the class is not found. Each call
        // builds a new instance, so the buffer can be read repeatedly.
        Obj copy = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = new ObjectInputStream(bais);
            copy = (Obj) ois.readObject();

        } catch (IOException | ClassNotFoundException ignored) {
        }
        return copy;
    }

}
