/*
 * Accepts a field and annotation pair only when the annotation is present.
 */
package app.common

import java.lang.reflect.Field

object HasAnnotationFilter: (Pair<Field, FieldAlias?>) -> Boolean {

    override fun invoke(
        pair: Pair<Field, FieldAlias?>
    ): Boolean =
            pair.second != null
}
