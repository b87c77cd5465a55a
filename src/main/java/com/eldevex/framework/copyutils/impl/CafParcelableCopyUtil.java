package com.eldevex.framework.copyutils.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.copyutils.CafCopyUtil;

/**
 * Implementation of {@link CafCopyUtil} that operates for Parcelable objects. A Parcelable object
 * is dumped into a temporary {@link Parcel}, and can be read back by calling {@link #readFromBuffer()}.
 *
 */
public class CafParcelableCopyUtil<Obj extends Parcelable> implements CafCopyUtil<Obj> {

    private Parcel parcel = null;
    private ClassLoader loader;

    /**
     * Copy an object to native Parcel for serialization and retrieval
     *
     * @param obj Object to copy
     */
    @Override
    public synchronized void copyToBuffer(Obj obj) {
        if (parcel != null) {
            parcel.recycle();
        }
        parcel = Parcel.obtain();
        parcel.writeValue(obj);
        // obj must be non-null. Its class loader is kept so that readValue can rebuild the
        // concrete class.
        this.loader = obj.getClass().getClassLoader();
    }

    /**
     * Read a copy of the object contained in the object, passed in via
     * {@link #copyToBuffer} method.
     *
     * @return Copy of the object passed into this object
     */
    @Override
    public synchronized Obj readFromBuffer() {
        // Rewinds because writing left the position at the end. The Parcel is kept until the
        // next copyToBuffer, so it can be read again as needed.
        parcel.setDataPosition(0);
        return (Obj) parcel.readValue(this.loader);
    }
}
