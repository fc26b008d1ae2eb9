/*
 * Turns a Java Optional into a nullable value, empty becoming null.
 */
package io.github.torletix.clawlibrary.extension

import java.util.Optional

fun <T> Optional<T>.unwrap(): T? = orElse(null)
