/*
 * Names ValueChangeListener bound to String, adding no methods.
 */
package com.eldevex.jumboclient.application.settings.data.listener;

public interface StringChangeListener extends ValueChangeListener<String> {
}
