package com.eldevex.framework.caf.util.copyutil;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Uses Parcelable to provide copyToBuffer and readFromBuffer functionality
 *
 * @param <Obj> object to serialize and deserialize in the implementing classes
 */
public class CafParcelableCopyUtil <Obj extends Parcelable> implements CafCopyUtil<Obj>{

    /**
     * Parcel used to copy passed in objects
     */
    private Parcel parcel = null;
    /**
     * Classloader of the parceled object
     */
    private ClassLoader loader;

    /**
     * Obtains a new parcel and writes the object to it.
     * @param parcelable object to be copied
     */
    public synchronized void copyToBuffer(Obj parcelable) {
        // A new parcel is obtained on every copy; the object is written at the start of that
        // parcel.
        if (parcel != null) {
            parcel.recycle();
        }
        parcel = Parcel.obtain();
        parcel.writeValue(parcelable);
        // The class loader is kept so readValue can resolve the object's concrete class when
        // reading back.
        loader = parcelable.getClass().getClassLoader();
    }

    /**
     * Reads from the parcel; it is kept until the next copyToBuffer.
     * @return the copied object
     */
    @SuppressWarnings("unchecked")
    public synchronized Obj readFromBuffer() {
        // Rewind first, because writeValue leaves the position at the end of the written data.
        parcel.setDataPosition(0);
        return (Obj) parcel.readValue(loader);
    }
}
