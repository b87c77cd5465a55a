/*
 * Contract for an input field that can report whether its current value passes validation.
 */
package com.eldevex.jumboclient.application.ui.views.edittextview;

public interface ValidationEditText {

    boolean isValid();

}
