/*
 * Marker interface with no members; AppModeRepository uses it as the bound for its data type.
 */
package com.obdalio.network.core

interface AppModeData
