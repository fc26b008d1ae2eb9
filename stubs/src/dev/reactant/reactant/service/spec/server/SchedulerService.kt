// Stand-in for Reactant's scheduler service: ticks of the server's main thread as rxjava Observables.
package dev.reactant.reactant.service.spec.server

import dev.reactant.reactant.core.ReactantCore
import dev.reactant.reactant.core.component.Component
import io.reactivex.rxjava3.core.Observable
import org.bukkit.Bukkit

@Component
class SchedulerService {
    /** Emits 0, 1, 2... on the main thread, every [ticks] ticks. */
    fun interval(ticks: Long): Observable<Long> = Observable.create { emitter ->
        var count = 0L
        val task = Bukkit.getScheduler().runTaskTimer(ReactantCore.instance, { emitter.onNext(count++) }, ticks, ticks)
        emitter.setCancellable(task::cancel)
    }
}
