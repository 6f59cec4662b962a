/*
 * Action whose invoke does nothing; it is private, so only this file can use it.
 */
package com.garritia.gartelin.ui.album

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
