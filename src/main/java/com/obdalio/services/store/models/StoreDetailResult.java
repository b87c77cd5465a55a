/*
 * Holds an InfoItem-wrapped Store; getStore unwraps it and returns null when none is set.
 */
package com.obdalio.services.store.models;

import com.obdalio.base.data.InfoItem;
import com.obdalio.services.store.Store;

public class StoreDetailResult {

    private InfoItem<Store> store;

    public Store getStore() {
        return store != null ? store.getData() : null;
    }
}
