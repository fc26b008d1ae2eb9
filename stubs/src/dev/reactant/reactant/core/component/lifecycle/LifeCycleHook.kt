// Stand-in for Reactant's LifeCycleHook: a component the container enables.
package dev.reactant.reactant.core.component.lifecycle

interface LifeCycleHook {
    fun onEnable()
}
