// Stand-in for the Reactant framework's core plug-in: once every plug-in is enabled, it builds the @Component
// classes in the service packages of each @ReactantPlugin, injecting their constructor arguments, and enables them.
package dev.reactant.reactant.core

import dev.reactant.reactant.core.component.Component
import dev.reactant.reactant.core.component.lifecycle.LifeCycleHook
import dev.reactant.reactant.core.dependency.injection.components.Components
import io.github.classgraph.ClassGraph
import org.bukkit.Bukkit
import org.bukkit.plugin.java.JavaPlugin
import java.lang.reflect.ParameterizedType

@Target(AnnotationTarget.CLASS)
annotation class ReactantPlugin(val servicePackages: Array<String>)

@ReactantPlugin(servicePackages = ["dev.reactant"])
class ReactantCore : JavaPlugin() {
    companion object {
        lateinit var instance: ReactantCore
    }

    private val components = LinkedHashMap<Class<*>, Any>()
    private lateinit var componentClasses: List<Class<*>>

    override fun onEnable() {
        instance = this
        Bukkit.getScheduler().runTask(this) {
            val packages = Bukkit.getPluginManager().plugins
                .mapNotNull { it.javaClass.getAnnotation(ReactantPlugin::class.java) }
                .flatMap { it.servicePackages.asList() }
            componentClasses = ClassGraph().enableAnnotationInfo().acceptPackages(*packages.toTypedArray()).scan()
                .use { it.getClassesWithAnnotation(Component::class.java.name).loadClasses() }
            componentClasses.forEach(::component)
            // Built dependencies first, so each hook is enabled after the components it depends on.
            components.values.filterIsInstance<LifeCycleHook>().forEach(LifeCycleHook::onEnable)
        }
    }

    private fun component(type: Class<*>): Any = components[type] ?: type.constructors.single().let { constructor ->
        val arguments = constructor.genericParameterTypes.map { parameter ->
            if (parameter is ParameterizedType && parameter.rawType == Components::class.java) {
                val element = parameter.actualTypeArguments.single() as Class<*>
                Components(componentClasses.filter(element::isAssignableFrom).map(::component))
            } else component(componentClasses.single((parameter as Class<*>)::isAssignableFrom))
        }
        constructor.newInstance(*arguments.toTypedArray()).also { components[type] = it }
    }
}
