/*
 * Applies the captured transform to the captured current data; the scope argument goes unused.
 */
package datastore

import kotlinx.coroutines.CoroutineScope

class TransformAndWriteLambda(val currentData: Any?, val transform: suspend (Any?) -> Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = transform.invoke(currentData)

}
