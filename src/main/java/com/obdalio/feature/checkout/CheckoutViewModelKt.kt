/*
 * Holds a file-private constant naming a JSON file.
 */
package com.obdalio.feature.checkout

private const val HOMEDELIVERY_JSON_FILENAME = "homedelivery.json"
