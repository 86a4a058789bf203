package store

import kotlinx.coroutines.flow.StateFlow

/** Holds a state that its readers follow as a flow. */
interface StateStore {
    val state: StateFlow<Any>
}
