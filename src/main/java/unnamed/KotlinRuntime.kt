package unnamed

import kotlin.jvm.internal.ClassBasedDeclarationContainer

// Kotlin runtime pieces under the names the files use.
typealias PrimitiveIntIterator = kotlin.collections.IntIterator
typealias FunctionRefBase = kotlin.jvm.internal.FunctionReference
typealias DeclarationOwner = kotlin.reflect.KDeclarationContainer
typealias ClassRef = kotlin.reflect.KClass<*>
typealias ClassBackedOwner = ClassBasedDeclarationContainer
typealias FunctionBase<R> = kotlin.Function<R>
typealias Marker = kotlin.jvm.internal.markers.KMappedMarker
typealias ExecutionContext = kotlin.coroutines.CoroutineContext

/** The Java class behind a class or package owner. */
fun ClassBackedOwner.ownerClass(): Class<*> = jClass
