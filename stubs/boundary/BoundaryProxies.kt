// Stand-in for the SDK's obfuscated call into androidx.webkit's boundary helper: it is the served
// BoundaryInterfaceReflectionUtil.castToSuppLibClass, with the non-null result the callers expect.
package boundary

import java.lang.reflect.InvocationHandler
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

object BoundaryProxies {
    fun <T : Any> cast(type: Class<T>, handler: InvocationHandler): T =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler)
            ?: throw IllegalStateException("no " + type.name + " behind the handler")
}
