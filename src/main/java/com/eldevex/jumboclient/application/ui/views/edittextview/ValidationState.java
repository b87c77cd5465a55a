/*
 * The three outcomes a validated field can be in: none, valid or error.
 */
package com.eldevex.jumboclient.application.ui.views.edittextview;

public enum ValidationState {
    NONE, VALID, ERROR
}
