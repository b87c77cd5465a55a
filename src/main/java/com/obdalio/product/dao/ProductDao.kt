/*
 * Declares a product search whose ProductListResult arrives through a threading-framework result
 * handler, not a return value.
 */
package com.obdalio.product.dao

import com.eldevex.framework.caf.threading.ThreadingManager
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption
import com.obdalio.product.dao.result.ProductListResult

interface ProductDao {
	fun searchProducts(productSearchOption: ProductSearchOption, resultHandler: ThreadingManager.CafTaskResultHandler<ProductListResult>)
}
