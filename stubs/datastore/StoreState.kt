// Stand-ins for androidx.datastore's internal State classes (internal in datastore-core, not public API):
// Final (StoreFailure), ReadException (StoreError), Data (PickerPairDialogClickListener), UnInitialized (TimerRunnable).
package datastore

abstract class StoreState

class StoreFailure(val cause: Throwable) : StoreState()

class StoreError(val cause: Throwable) : StoreState()

class PickerPairDialogClickListener(val value: Any?) : StoreState()

class TimerRunnable : StoreState()
