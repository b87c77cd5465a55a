/*
 * An empty marker interface that declares no members to implement.
 */
package com.obdalio.uicomponent.filter

interface FilterCapableFragment
