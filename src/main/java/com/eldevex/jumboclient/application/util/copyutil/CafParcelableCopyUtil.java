package com.eldevex.jumboclient.application.util.copyutil;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementation of {@link CafCopyUtil} for {@link Parcelable} objects.
 */
public class CafParcelableCopyUtil<Obj extends Parcelable> implements CafCopyUtil<Obj> {

    private Parcel parcel = null;
    private ClassLoader loader;

    @Override
    public synchronized void copyToBuffer(Obj obj) {
        if (parcel != null) {
            parcel.recycle();
        }
        parcel = Parcel.obtain();
        parcel.writeValue(obj);
        // The object's own class loader is kept so readValue can find its class again.
        loader = obj.getClass().getClassLoader();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Obj readFromBuffer() {
        // Rewind so the value is read from the start of the parcel
        parcel.setDataPosition(0);

        Obj obj = (Obj) parcel.readValue(loader);
        // The parcel is kept until the next copyToBuffer, so it can be read again.

        return obj;
    }
}
