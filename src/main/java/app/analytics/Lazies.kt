package app.analytics

/** A value computed on first use and kept; lazyValue and unsafeLazy are the screens' names for it. */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

/** For values only ever read on the main thread: no synchronization. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
