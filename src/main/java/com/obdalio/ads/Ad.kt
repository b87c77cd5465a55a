/*
 * Declares an empty marker interface for ads with no members.
 */
package com.obdalio.ads

interface Ad
