/*
 * Callable wrapper that flushes the repository's local basket when invoked.
 */
package com.obdalio.services.basket

internal class IdentityFlushAction(private val repository: BasketRepositoryImpl) {
    suspend operator fun invoke() {
        repository.flushLocalBasket()
    }
}
