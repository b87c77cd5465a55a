package com.obdalio.search

/** @suppress */
interface SearchOperationsHandler
