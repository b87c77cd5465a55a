/*
 * Holds the parsed store detail response and unwraps its store, giving null when the response had
 * none.
 */
package com.eldevex.jumboclient.modules.domain.dao.storefinder;

import com.obdalio.base.data.InfoItem;
import com.obdalio.services.store.Store;

public class StoreDetailResult {

    private InfoItem<Store> store;

    public Store getStore() {
        return store != null ? store.getData() : null;
    }
}
