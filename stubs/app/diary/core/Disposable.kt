// Stand-in for DivKit's Disposable (SDK internals, not served): a subscription that close() ends.
package app.diary.core

import java.io.Closeable

interface Disposable : Closeable {
    override fun close()
}
