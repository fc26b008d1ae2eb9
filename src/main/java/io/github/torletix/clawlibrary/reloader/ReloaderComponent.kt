/*
 * Contract for components whose state can be refreshed on demand.
 */
package io.github.torletix.clawlibrary.reloader

interface ReloaderComponent {
    fun reload()
}
