package com.obdalio.more.settings

/**
 * SettingsType has predefined settings types.
 */
enum class SettingsType {
    /**
     * Header item
     */
    HEADER,

    /**
     * Binary boolean value, could represent two states
     */
    BOOLEAN,

    /**
     * String value
     */
    STRING,

    /**
     * Action item
     */
    ACTION,

    /**
     * Spinner picker
     */
    SPINNER
}
