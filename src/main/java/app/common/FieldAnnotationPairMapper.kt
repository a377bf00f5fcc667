/*
 * Pairs each field with its FieldAlias annotation, or with null when it has none.
 */
package app.common

import java.lang.reflect.Field

object FieldAnnotationPairMapper: (Field) -> Pair<Field, FieldAlias?> {

    override fun invoke(
        field: Field
    ): Pair<Field, FieldAlias?> =
            field to field.getAnnotation(FieldAlias::class.java)
}
