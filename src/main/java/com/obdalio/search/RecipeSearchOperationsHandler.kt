/*
 * Names the recipe search handler; it adds nothing to SearchOperationsHandler.
 */
package com.obdalio.search

interface RecipeSearchOperationsHandler : SearchOperationsHandler
