// Stand-in for Koin 1.0's org.koin.core.instance.InstanceRegistry (koin-core), written from the app's
// callers: the definitions of the started modules, and the instances of their singles.
package org.koin.core.instance

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.log.Logger
import kotlin.reflect.KClass

/** One `single` or `factory` of a module, registered under its type and name. */
class BeanDefinition<T : Any>(
    val name: String,
    val clazz: KClass<T>,
    val isSingle: Boolean,
    val module: ModuleDefinition,
    val definition: ModuleDefinition.(ParameterList) -> T
) {
    override fun toString() = "${if (isSingle) "single" else "factory"} ${clazz.java.name}" +
            if (name.isEmpty()) "" else " named '$name'"
}

/** Thrown when no definition, or more than one, answers a request. */
class NoBeanDefFoundException(message: String) : RuntimeException(message)

/** Thrown when a module declares a type and name that another definition already holds. */
class BeanOverrideException(message: String) : RuntimeException(message)

class InstanceRegistry(private val logger: Logger) {
    private val definitions = mutableListOf<BeanDefinition<*>>()
    private val singles = HashMap<BeanDefinition<*>, Any>()

    fun declare(definition: BeanDefinition<*>) {
        if (definitions.any { it.clazz == definition.clazz && it.name == definition.name }) {
            throw BeanOverrideException("Already declared: $definition")
        }
        definitions += definition
    }

    /**
     * Finds the definition of the requested type (and name, when one is given), then builds a
     * factory each time, and a single once, keeping it for every later request.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T {
        val found = definitions.filter {
            it.clazz == request.clazz && (request.name.isEmpty() || it.name == request.name)
        }
        val what = request.clazz.java.name + if (request.name.isEmpty()) "" else " named '${request.name}'"
        val definition = when (found.size) {
            1 -> found[0] as BeanDefinition<Any>
            0 -> throw NoBeanDefFoundException("No definition found for $what")
            else -> throw NoBeanDefFoundException("Several definitions found for $what: $found")
        }
        if (!definition.isSingle) {
            return create(definition, request) as T
        }
        synchronized(singles) {
            return singles.getOrPut(definition) { create(definition, request) } as T
        }
    }

    private fun create(definition: BeanDefinition<Any>, request: InstanceRequest): Any {
        logger.log("create $definition")
        return definition.definition(definition.module, request.parameters())
    }
}
