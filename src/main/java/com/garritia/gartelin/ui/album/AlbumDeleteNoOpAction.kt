/*
 * Zero-argument callback whose invoke does nothing at all.
 */
package com.garritia.gartelin.ui.album

internal object AlbumDeleteNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
