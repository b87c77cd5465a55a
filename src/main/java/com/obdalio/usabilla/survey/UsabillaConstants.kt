/*
 * Holds string constants for this module: a broadcast action name and the argument key under which
 * a form id is passed.
 */
package com.obdalio.usabilla.survey

internal const val USABILLA_BROADCAST_FILTER = "com.usabilla.closeForm"
internal const val USABILLA_FORM_ID_ARG = "usabilla_form_id"
