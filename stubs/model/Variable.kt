// Stand-in for DivKit's Variable (SDK internals, not served): a named value.
package model

open class Variable(val name: String, private val value: Any?) {
    fun getValue(): Any? = value
}
