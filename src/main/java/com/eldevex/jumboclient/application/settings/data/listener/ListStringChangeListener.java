/*
 * An Integer change listener under a list name, so it receives Integer values, not strings.
 */
package com.eldevex.jumboclient.application.settings.data.listener;

public interface ListStringChangeListener extends IntegerChangeListener {
}
