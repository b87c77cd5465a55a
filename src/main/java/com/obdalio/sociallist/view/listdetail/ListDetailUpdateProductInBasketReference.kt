/*
 * Turns a view model into a function taking a product and a quantity, which it passes to
 * updateProductInBasket.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.uicompose.product.ProductItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailUpdateProductInBasketReference(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        ListDetailScreenViewModel::class.java,
        "updateProductInBasket",
        "updateProductInBasket(Lcom/obdalio/uicompose/product/ProductItem;I)V",
        0
    ), Function2<ProductItem, Int, Any?> {
    /**
     * No check is made here on quantity; zero or negative values pass on unchanged.
     */
    override fun invoke(product: ProductItem, quantity: Int) {
        (this.receiver as ListDetailScreenViewModel).updateProductInBasket(product, quantity)
    }
}
