package datastore

import kotlinx.coroutines.CoroutineScope

/**
 * Applies transform to currentData; the scope argument is not passed on.
 */
class TransformAndWriteLambda(val currentData: Any?) : suspend (CoroutineScope) -> Any? {
    // Never assigned, so every invocation fails with a NullPointerException.
    val transform: (suspend (Any?) -> Any?)? = null

    override suspend fun invoke(scope: CoroutineScope): Any? = transform!!.invoke(currentData)

}
