/*
 * Pairs a list of order products with an optional confirmation password. The list is kept in a
 * PageInfoItem wrapper, which the getter returns typed as InfoItem.
 */
package com.eldevex.jumboclient.modules.domain.dao.ecommerce.result;

import com.obdalio.base.data.InfoItem;
import com.obdalio.base.data.PageInfoItem;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.OrderProduct;

import java.util.List;

public class OrderProductListObject {
    /**
     * Initialised here so that both constructors can call setData on it straight away.
     */
    private InfoItem<List<OrderProduct>> orderProducts = new PageInfoItem<List<OrderProduct>>();
    private String confirmationPassword;

    public InfoItem<List<OrderProduct>> getProducts() {
        return orderProducts;
    }

    public String getPassword() {
        return confirmationPassword;
    }

    /**
     * Replaces the whole wrapper rather than the data inside it.
     */
    public void setProducts(PageInfoItem<List<OrderProduct>> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public void setPassword(String confirmationPassword) {
        this.confirmationPassword = confirmationPassword;
    }

    /**
     * The password stays null with this constructor.
     */
    public OrderProductListObject(List<OrderProduct> orderProducts) {
        this.orderProducts.setData(orderProducts);
    }

    public OrderProductListObject(List<OrderProduct> orderProducts, String password) {
        this.orderProducts.setData(orderProducts);
        this.confirmationPassword = password;
    }
}
