/*
 * Function that builds a DefaultValueAdapter for a given default, calling the delegate supplier
 * again on every invocation.
 */
package app.common

import com.google.gson.TypeAdapter

class DefaultValueAdapterFactory(private val delegate: () -> TypeAdapter<Any?>) : (Any?) -> DefaultValueAdapter<Any?> {

    override fun invoke(defaultValue: Any?): DefaultValueAdapter<Any?> {
        return DefaultValueAdapter(defaultValue, delegate())
    }

}
