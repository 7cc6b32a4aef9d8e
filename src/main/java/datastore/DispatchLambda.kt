/*
 * Produces one of five results from the owner it wraps, chosen by type when invoked: a registered
 * DataStore file, a back-press dispatch, a value in seconds scaled to milliseconds, the owner
 * itself, or a controller update. The branches that have no value return Unit.
 */
package datastore

import androidx.activity.OnBackPressedDispatcher
import di.ProvidedComponent
import divview.DivViewGroup
import kotlin.jvm.internal.Lambda

class DispatchLambda(val owner: Any, val type: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val file = (owner as SingleProcessStore).produceFile()
                val absolutePath = file.absolutePath
                synchronized(SingleProcessStore.lock) {
                    val activeFiles = SingleProcessStore.activeFiles
                    // A second produce for the same absolute path throws IllegalStateException,
                    // because the path stays registered after this call.
                    check(absolutePath !in activeFiles) { "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)." }
                    activeFiles.add(absolutePath)
                }
                file
            }

            1 -> {
                (owner as OnBackPressedDispatcher).onBackPressed()
                Unit
            }

            // A provider that returns 3 gives 3000L, and a result that is not a Number fails the
            // cast.
            2 -> {
                // The provided value is in seconds; convert it to milliseconds.
                ((owner as Function0<*>).invoke() as Number)
                    .toLong() * 1000L
            }

            3 -> {
                val dispatchers: Any = owner as ProvidedComponent
                dispatchers
            }

            else -> {
                DivViewGroup.getController((owner as DivViewGroup))
                    .update()
                Unit
            }
        }
    }
}
