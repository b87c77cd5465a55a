/*
 * Names ValueChangeListener bound to Boolean values, adding no methods.
 */
package com.eldevex.jumboclient.application.settings.data.listener;

public interface BooleanChangeListener extends ValueChangeListener<Boolean> {
}
