// Stand-in for the SDK's minified KClass wrapper (obfuscated Kotlin internals): the Java class it names.
package types

class KotlinClass(val jClass: Class<*>)
