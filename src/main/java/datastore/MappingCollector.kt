package datastore

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only a StoreData state reaches the delegate, unwrapped to its value;
        // every other state is thrown, and a non-StoreState value fails the cast.
        when (val state = value as StoreState) {
            is StoreFailure -> throw state.cause
            is StoreError -> throw state.cause
            is StoreData -> delegate.emit(state.value)
            is StoreUninitialized -> throw IllegalStateException(
                BUG_MESSAGE
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        private const val BUG_MESSAGE = "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
    }
}
