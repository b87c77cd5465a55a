/*
 * Adds a typed Parcelable payload and a type string to AbstractSLI. The two-argument constructor
 * sets the string to the enum's getValue text, such as "custom".
 */
package com.eldevex.jumboclient.modules.domain.data.shoppinglist;

import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.jumboclient.application.synchronization.data.JumboSyncField;

public abstract class BaseDataSLI<T extends Parcelable> extends AbstractSLI {
    @NotNull
    @JumboSyncField
    protected T data;
    protected String type;

    /**
     * Leaves data and type null.
     */
    protected BaseDataSLI() {
    }

    protected BaseDataSLI(final T data, final ShoppingListItemType type) {
        this.data = data;
        this.type = type.getValue();
    }

    public T getData() {
        return data;
    }

    @Override
    public String getType() {
        return type;
    }
}
