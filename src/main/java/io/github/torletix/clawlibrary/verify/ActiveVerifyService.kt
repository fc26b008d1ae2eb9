/*
 * Runs the library's active verification on a timer: once the component is enabled, each interval
 * tick from the scheduler service starts a verification completable, with work subscribed and
 * observed on RxJava's IO scheduler.
 */
package io.github.torletix.clawlibrary.verify

import dev.reactant.reactant.core.component.Component
import dev.reactant.reactant.core.component.lifecycle.LifeCycleHook
import dev.reactant.reactant.service.spec.server.SchedulerService

import io.github.torletix.clawlibrary.ClawLibrary
import io.reactivex.rxjava3.schedulers.Schedulers

@Component
class ActiveVerifyService(
    private val schedulerService: SchedulerService
) : LifeCycleHook {
    override fun onEnable() {
        // flatMapCompletable subscribes to each tick's completable as it arrives, so a slow run
        // may overlap the next one.
        schedulerService.interval(72000)
            .flatMapCompletable {
                ClawLibrary.activeVerify.createCompletable()
            }.observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
