/*
 * Gives Java callers static color helpers: single strings go through the translate16XColor
 * extension, and lists go through IridiumColorAPI.process.
 */
package io.github.torletix.clawlibrary.java

import io.github.torletix.clawlib.iridiumcolorapi.IridiumColorAPI
import io.github.torletix.clawlibrary.extension.translate16XColor

object ColorUtil {
    @JvmStatic
    fun translateColor(str: String): String = str.translate16XColor()

    @JvmStatic
    fun translateColorList(list: List<String>): List<String> = IridiumColorAPI.process(list)
}
