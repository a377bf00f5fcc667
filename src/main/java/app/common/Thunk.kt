package app.common

/**
 * A piece of work to run later, handed around as a value.
 */
typealias Thunk = () -> Unit
