/*
 * Hands out one order data-access object per factory instance, created lazily with the stored
 * Android context and the HTTP connection service from JumboClassWiring.
 */
package com.eldevex.jumboclient.modules.factory.ecommerce.impl;

import android.content.Context;

import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.OrderDao;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.impl.OrderDaoImpl;

public class DefaultEComClassFactory {

    private Context context;
    private OrderDao orderDao;

    public DefaultEComClassFactory(Context context) {
        this.context = context;
    }

    public OrderDao getEComManager() {
        // The first call builds the object and later calls return that same instance, so the
        // connection service is read only once.
        if (orderDao == null) {
            orderDao = new OrderDaoImpl(context, JumboClassWiring.getHttpConnectionService());
        }
        return orderDao;
    }
}
