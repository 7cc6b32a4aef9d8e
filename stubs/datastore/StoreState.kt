// Stand-ins for androidx.datastore's internal State classes (internal in datastore-core, not public API):
// Final (StoreFailure), ReadException (StoreError), Data (StoreData), UnInitialized (StoreUninitialized).
package datastore

abstract class StoreState

class StoreFailure(val cause: Throwable) : StoreState()

class StoreError(val cause: Throwable) : StoreState()

class StoreData(val value: Any?) : StoreState()

class StoreUninitialized : StoreState()
