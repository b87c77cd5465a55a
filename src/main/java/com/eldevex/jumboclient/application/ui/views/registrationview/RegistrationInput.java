package com.eldevex.jumboclient.application.ui.views.registrationview;

/**
 * Both input views implement this; in both, isAllValid also updates the error state shown on
 * screen.
 */
public interface RegistrationInput {
    /**
     * Validate all the fields manually
     */
    void validateFields();

    /**
     * check if the input data is in valid state
     * @return true if all fields are valid
     */
    boolean isAllValid();
}
