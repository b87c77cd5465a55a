package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

/**
 * Callbacks for changes to orders and to the pickup point.
 */
public interface EComManagerListener {
    void onOrdersChanged();

    void onPickupPointChanged();
}
