package com.obdalio.search

/** @suppress */
internal interface SearchOperationsHandler
