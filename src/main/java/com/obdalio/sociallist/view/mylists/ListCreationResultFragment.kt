/*
 * Declares ListCreationResultFragment as an interface with no members.
 */
package com.obdalio.sociallist.view.mylists

interface ListCreationResultFragment
