// Stand-in for the minified kotlin.jvm JvmClassMappingKt.getJavaClass call of the SDK internals.
package classes

import types.KotlinClass

object JvmClasses {
    fun javaClassOf(key: KotlinClass): Class<*> = key.jClass
}
