package io.github.torletix.clawlibrary.extension

/**
 * Joins the arrays in iteration order into one list.
 */
fun <T> Iterable<Array<out T>>.flatten(): List<T> = flatMap { it.asList() }
