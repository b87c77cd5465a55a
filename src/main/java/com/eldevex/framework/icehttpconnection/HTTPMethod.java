package com.eldevex.framework.icehttpconnection;

/**
 * Request code can use only these four verbs.
 */
public enum HTTPMethod {

	/**
	 * Enum value for GET
	 */
	GET,
	/**
	 * Enum value for POST
	 */
	POST,
	/**
	 * Enum value for DELETE
	 */
	DELETE,
	/**
	 * Enum value for PUT
	 */
	PUT
}
