package com.obdalio.feature.checkout

private object UnavailableProductsValidatorValidateOrderDetails6 : () -> Unit  {

	/**
	 * Does nothing when invoked; serves as an empty callback.
	 */
	override fun invoke() {
	}
}
