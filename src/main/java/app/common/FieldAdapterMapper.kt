/*
 * Turns a field and its FieldAlias into a FieldJsonPath. That path holds the alias path, its
 * alternates, the field made reflectively accessible and a Gson adapter for the field's generic
 * type. A null alias throws at second!!, so pairs must be filtered first, as HasAnnotationFilter
 * does.
 */
package app.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field

class FieldAdapterMapper(private val gson: Gson
): (Pair<Field, FieldAlias?>) -> FieldJsonPath {
    override fun invoke(pair: Pair<Field, FieldAlias?>): FieldJsonPath =
        pair.run {
            first.run {

                isAccessible = true

                val alias = second!!

                FieldJsonPath(
                    path = alias.value,
                    aliases = alias.alternates,
                    field = this,
                    converter = gson.getAdapter(TypeToken.get(genericType))
                )
            }
        }
}
