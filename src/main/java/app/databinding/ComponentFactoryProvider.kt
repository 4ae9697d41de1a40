/*
 * Keeps five untyped slots that hold either Java type-resolution context or five dependency
 * providers, depending on which constructor ran. The first constructor fills them with components,
 * a type parameter resolver and a qualifiers delegate, and builds a JavaTypeEnhancer over itself;
 * classFinder and errorReporter read through components. The second stores five providers, which
 * get() unwraps in turn to build a DataProcessor. Each member casts the slots to its own
 * constructor's types, so it only works on instances built by that constructor.
 */
package app.databinding

import app.commands.CommandPool
import app.commands.CommandRunner
import app.datasource.DataSource
import app.dependencies.DependencyProvider
import app.descriptors.ClassFinder
import app.inject.Provider
import app.javaresolver.Components
import app.javaresolver.TypeParameterResolver
import app.javatypes.JavaTypeEnhancer
import app.lazyvalue.DelegateForDefaultTypeQualifiers
import app.processing.DataProcessor
import app.reader.ReaderFactory
import app.storage.ErrorReporter

/**
 * Serves two roles: a resolver context built from components, and a factory
 * holding five providers whose values build a [DataProcessor].
 */
class ComponentFactoryProvider : Provider {

    /**
     * Typed Any? because both constructors share these slots; the declared names describe only
     * what the first constructor stores.
     */
    val components: Any?
    val typeParameterResolver: Any?
    val delegateForDefaultTypeQualifiers: Any?
    val defaultTypeQualifiers: Any?
    val javaTypeEnhancer: Any?

    constructor(
        components: Components,
        typeParameterResolver: TypeParameterResolver,
        delegateForDefaultTypeQualifiers: DelegateForDefaultTypeQualifiers
    ) {
        this.components = components
        this.typeParameterResolver = typeParameterResolver
        this.delegateForDefaultTypeQualifiers = delegateForDefaultTypeQualifiers
        defaultTypeQualifiers = delegateForDefaultTypeQualifiers
        // Assigned last, so every other field is already set when the enhancer receives this.
        javaTypeEnhancer = JavaTypeEnhancer(this, typeParameterResolver)
    }

    constructor(
        firstSourceProvider: Any?,
        secondSourceProvider: Any?,
        readerFactoryProvider: Any?,
        commandRunnerProvider: Any?,
        commandPoolProvider: Any?
    ) {
        components = firstSourceProvider
        typeParameterResolver = secondSourceProvider
        delegateForDefaultTypeQualifiers = readerFactoryProvider
        defaultTypeQualifiers = commandRunnerProvider
        javaTypeEnhancer = commandPoolProvider
    }

    val classFinder: ClassFinder
        get() = (components as Components).classFinder

    val errorReporter: ErrorReporter
        get() = (components as Components).errorReporter

    /**
     * Asks every stored provider for a value on each call, in slot order, and passes the results
     * positionally to DataProcessor; a provider yielding another type makes its cast fail.
     */
    override fun get(): Any {
        val firstSource = (components as DependencyProvider).get() as DataSource
        val secondSource = (typeParameterResolver as DependencyProvider).get() as DataSource
        val readerFactory = (delegateForDefaultTypeQualifiers as DependencyProvider).get() as ReaderFactory
        val commandRunner = (defaultTypeQualifiers as DependencyProvider).get() as CommandRunner
        val commandPool = (javaTypeEnhancer as DependencyProvider).get() as CommandPool
        return DataProcessor(
            firstSource,
            secondSource,
            readerFactory,
            commandRunner,
            commandPool
        )
    }
}
