/*
 * Declares a promotions factory whose caller supplies the HTTP connection service, rather than the
 * factory looking one up.
 */
package com.eldevex.jumboclient.modules.factory.promotions;

import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.jumboclient.modules.domain.dao.promotions.PromotionsDao;

public interface PromotionsClassFactory {

    public PromotionsDao getPromotionsDao(HttpConnectionService httpConnectionService);

}
