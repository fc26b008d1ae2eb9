/*
 * Cuts from the last dot; a dot only at index 0 keeps the name.
 */
package io.github.torletix.clawlibrary.extension

fun String.toFileName(): String
{
    val pos: Int = this.lastIndexOf(".")
    if (pos > 0)
        return this.substring(0, pos)
    return this
}
