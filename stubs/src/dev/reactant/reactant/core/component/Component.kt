// Stand-in for Reactant's @Component: a class the container builds and injects.
package dev.reactant.reactant.core.component

@Target(AnnotationTarget.CLASS)
annotation class Component
