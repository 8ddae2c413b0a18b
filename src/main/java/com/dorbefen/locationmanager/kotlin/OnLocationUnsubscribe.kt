/*
 * Calling this zero-argument function closes the wrapped AutoCloseable token; close exceptions
 * propagate.
 */
package com.dorbefen.locationmanager.kotlin

internal class OnLocationUnsubscribe(
    private val token: AutoCloseable
) : Function0<Unit> {
    override fun invoke() = token.close()
}
