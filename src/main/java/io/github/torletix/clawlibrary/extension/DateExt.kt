/*
 * Date arithmetic helpers that route through Calendar, each returning a new Date and leaving the
 * receiver unchanged.
 */
package io.github.torletix.clawlibrary.extension

import java.util.Calendar
import java.util.Date

fun Date.add(field: Int, amount: Int): Date {
    // Calendar.getInstance uses the default time zone and locale, which decide month lengths and
    // daylight-saving shifts.
    val instance = Calendar.getInstance()
    instance.time = this
    instance.add(field, amount)
    return instance.time
}

fun Date.addYears(years: Int): Date = add(Calendar.YEAR, years)

/**
 * Negative amounts subtract; if a month add lands past the end of a shorter month, Calendar clamps
 * the day to that month's last day.
 */
fun Date.addMonths(months: Int): Date = add(Calendar.MONTH, months)

fun Date.addDays(days: Int): Date = add(Calendar.DAY_OF_MONTH, days)

fun Date.addHours(hours: Int): Date = add(Calendar.HOUR_OF_DAY, hours)

fun Date.addMinutes(minutes: Int): Date = add(Calendar.MINUTE, minutes)

fun Date.addSeconds(seconds: Int): Date = add(Calendar.SECOND, seconds)

/**
 * Wraps the current instant in milliseconds since the epoch.
 */
fun currentDate(): Date = Date(System.currentTimeMillis());
