package core.result

/** The account status rows storm mode receives: an Option of them (none when there are none to show). */
typealias ContractsViewModel<T> = arrow.core.Option<T>
