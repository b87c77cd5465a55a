/*
 * Makes deep copies of Serializable objects. It writes one object to a byte array with Java
 * serialization and reads a new instance back from those bytes. copyToBuffer must run before
 * readFromBuffer, and each read gives a fresh object from the same bytes. Both methods are
 * synchronized on the instance.
 */
package com.eldevex.jumboclient.application.util.copyutil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CafSerializableCopyUtil<Obj extends Serializable> implements CafCopyUtil<Obj> {

    private byte[] buffer = null;

    @Override
    public synchronized void copyToBuffer(Obj bean) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        try {
            ObjectOutputStream oos = new ObjectOutputStream(byteStream);
            oos.writeObject(bean);
        } catch (IOException e) {
            e.printStackTrace();
        }
        buffer = byteStream.toByteArray();

    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Obj readFromBuffer() {

        Obj bean = null;

        try {
            // buffer is null before the first copyToBuffer, and ByteArrayInputStream then throws
            // NullPointerException, which is not caught here.
            ByteArrayInputStream byteStream = new ByteArrayInputStream(buffer);
            ObjectInputStream iis = new ObjectInputStream(byteStream);
            bean = (Obj) iis.readObject();

        } catch (IOException e) {
            // ignored, null is returned
        } catch (ClassNotFoundException e) {
            // ignored, null is returned
        }

        return bean;
    }
}
