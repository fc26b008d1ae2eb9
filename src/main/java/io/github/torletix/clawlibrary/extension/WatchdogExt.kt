/*
 * Runs a block while a separate thread calls the Spigot watchdog's static tick every 50 ms, so the
 * watchdog keeps seeing activity during long work.
 */
package io.github.torletix.clawlibrary.extension

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Disable and re-enable the Watchdog
 *
 * @param content Call with disabled Watchdog
 */
fun disableWatchdog(content: () -> Unit)
{
    val watchDogClass = Class.forName("org.spigotmc.WatchdogThread")
    val spigotWatchDogFeeder: Disposable =
        Observable.interval(50, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .subscribe { watchDogClass.getMethod("tick").invoke(null) }
    try
    {
        content()
    }
    finally
    {
        // Disposing in finally stops the feeder even when the block throws.
        spigotWatchDogFeeder.dispose()
    }
}
