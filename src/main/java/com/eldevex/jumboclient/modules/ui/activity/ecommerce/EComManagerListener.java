/*
 * Extends the basketlegacy EComManagerListener with callbacks for order and pickup-point changes.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

public interface EComManagerListener extends com.obdalio.basketlegacy.ui.activity.ecommerce.EComManagerListener {
    void onOrdersChanged();

    void onPickupPointChanged();
}
