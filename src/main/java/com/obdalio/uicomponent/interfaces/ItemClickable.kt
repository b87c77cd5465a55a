/*
 * Memberless marker; BaseListAdapter binds row clicks only to view models implementing it.
 */
package com.obdalio.uicomponent.interfaces

interface ItemClickable
