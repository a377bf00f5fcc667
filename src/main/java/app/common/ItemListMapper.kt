/*
 * Turns a list into a call to d on the held item, passing a ListCombiner. For each element, that
 * combiner calls t.o.g.S with the captured list and the element.
 */
package app.common

import p.b.d

class ItemListMapper(private val item: p.b.a<*, *>) : (List<Any?>) -> p.b.a<*, *> {

    override operator fun invoke(list: List<Any?>): p.b.a<*, *> {
        return item.d(ListCombiner(list))
    }

    class ListCombiner(private val list: List<Any?>) : (Any?) -> List<Any?> {
        override fun invoke(element: Any?): List<Any?> {
            return t.o.g.S(list, element)
        }
    }
}
