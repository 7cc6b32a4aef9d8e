// Stand-in for WorkManager's listener on a delegated worker's future (androidx.work is left out of the build, see
// pom.xml): kind 3 hands the delegate's result to the tracking worker, or asks for a retry when its constraints
// became unmet.
package app.dispatch

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture

class BoundTaskRunnable(private val kind: Int, private val target: Any, private val future: Any) : Runnable {
    override fun run() {
        if (kind == 3) {
            val worker = target as ConstraintTrackingWorker
            synchronized(worker.d) {
                if (worker.e) {
                    worker.f.set(ListenableWorker.Result.Retry())
                } else {
                    worker.f.k(future as ListenableFuture<*>)
                }
            }
        }
    }
}
