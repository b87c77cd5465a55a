package com.obdalio.basketlegacy.manager.ecommerce

import android.content.Context
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.icehttpconnection.HttpConnectionService
import com.obdalio.basketlegacy.domain.dao.ecommerce.OrderDao
import com.obdalio.basketlegacy.domain.dao.ecommerce.impl.OrderDaoImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Factory for the objects used by the ecommerce data flows. All objects are only created when first accessed.
 */
class DefaultEComClassFactory(private val context: Context) : KoinComponent{

  /**
   * The HttpConnectionService resolved from the Koin root scope, created on first access.
   */
  private val httpConnectionService: HttpConnectionService<CafException> by inject()

  /**
   * Returns the OrderDao used for ecommerce interactions, created on first access.
   */
  val eComManager : OrderDao by lazy {
    // Reading httpConnectionService here triggers the Koin lookup, so the first access to
    // eComManager fails if Koin cannot supply one. Later accesses return this same OrderDaoImpl.
    OrderDaoImpl(httpConnectionService)
  }
}
