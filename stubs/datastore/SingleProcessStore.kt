// Stand-in for androidx.datastore's internal single-process store (internal in datastore-core, not public API):
// the file it writes and the set of files that have an active store.
package datastore

import java.io.File

class SingleProcessStore(private val fileProducer: () -> File) {
    fun produceFile(): File = fileProducer()

    companion object {
        val lock = Any()
        val activeFiles = LinkedHashSet<String>()
    }
}
