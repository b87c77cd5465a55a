package com.obdalio.services.store.models

import com.obdalio.services.location.models.LocationAddress

/**
 * Result of a location query holding the found address
 */
@SuppressWarnings("unused")
class QueryLocationResult(val address: LocationAddress?)
