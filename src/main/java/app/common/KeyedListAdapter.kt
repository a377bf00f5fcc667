package app.common

/** A list adapter whose rows are diffed by their [key]; [submit] shows a new list. */
abstract class KeyedListAdapter<T : Any>(key: (T) -> Any) : DiffListAdapter<T>(key) {

    fun submit(items: List<T>) = replaceWith(items)
}
