/*
 * Passes a string through IridiumColorAPI to translate its colour codes.
 */
package io.github.torletix.clawlibrary.extension

import io.github.torletix.clawlib.iridiumcolorapi.IridiumColorAPI

fun String.translate16XColor(): String
{
    return IridiumColorAPI.process(this)
}
