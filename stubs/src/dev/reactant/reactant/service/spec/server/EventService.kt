// Stand-in for Reactant's event service: server events as rxjava Observables, fed by the server's event dispatch.
package dev.reactant.reactant.service.spec.server

import dev.reactant.reactant.core.component.Component
import io.reactivex.rxjava3.core.Observable
import org.bukkit.Bukkit
import org.bukkit.event.Event
import org.bukkit.event.EventPriority
import kotlin.reflect.KClass

@Component
class EventService {
    operator fun invoke(block: EventService.() -> Unit) = block()

    inline fun <reified T : Event> on(ignoreCancelled: Boolean, priority: EventPriority): Observable<T> =
        T::class.observable(ignoreCancelled, priority)

    fun <T : Event> KClass<T>.observable(ignoreCancelled: Boolean, priority: EventPriority): Observable<T> =
        Observable.create { emitter ->
            Bukkit.getPluginManager().registerEvent(java, priority, ignoreCancelled) { emitter.onNext(it) }
        }
}
