/*
 * Exposes a Store wrapped in InfoItem; the package-private store field has no setter here.
 */
package com.eldevex.jumboclient.modules.domain.dao.account.result;

import com.obdalio.base.data.InfoItem;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;

public class HomeStoreResult {

    InfoItem<Store> store;

    public InfoItem<Store> getStore() {
        return store;
    }
}
