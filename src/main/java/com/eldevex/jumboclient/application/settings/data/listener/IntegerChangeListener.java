/*
 * Names ValueChangeListener bound to Integer, adding no methods.
 */
package com.eldevex.jumboclient.application.settings.data.listener;

public interface IntegerChangeListener extends ValueChangeListener<Integer> {
}
