/*
 * Stateless promotions factory that wraps whatever connection service the caller passes into a new
 * promotions data-access object.
 */
package com.eldevex.jumboclient.modules.factory.promotions.impl;

import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.jumboclient.modules.domain.dao.promotions.PromotionsDao;
import com.eldevex.jumboclient.modules.domain.dao.promotions.impl.PromotionsDaoImpl;
import com.eldevex.jumboclient.modules.factory.promotions.PromotionsClassFactory;

public class DefaultPromotionsClassFactory implements
        PromotionsClassFactory {

    @Override
    public PromotionsDao getPromotionsDao(HttpConnectionService httpConnectionService) {
        // Each call returns a new PromotionsDaoImpl, and the given service is passed through
        // unchanged.
        return new PromotionsDaoImpl(httpConnectionService);
    }

}
