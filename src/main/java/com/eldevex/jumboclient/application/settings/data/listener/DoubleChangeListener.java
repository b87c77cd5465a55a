/*
 * Names ValueChangeListener bound to Double, adding no methods.
 */
package com.eldevex.jumboclient.application.settings.data.listener;

public interface DoubleChangeListener extends ValueChangeListener<Double> {
}
