/*
 * Callback reporting a focus change as one gained-or-lost flag.
 */
package com.eldevex.jumboclient.application.ui.fragment;

public interface OnFocusChangeListener {
    public void onFocusChange(boolean hasFocus);
}
