// Stand-in for Reactant's Components<T>: every component that is a T, injected by the container.
package dev.reactant.reactant.core.dependency.injection.components

class Components<T>(components: List<T>) : Iterable<T> by components
