/*
 * Masks input by stripping it and then inserting fixed strings at set positions. Insertions run in
 * list order, and each one measures the builder after earlier inserts. One is applied only when
 * the text is longer than its position, so (3,"-") turns "12345" into "123-45" but leaves "123"
 * unchanged.
 */
package app.common

abstract class FormattedFieldBase(
    val stripper: (CharSequence) -> String,
    val insertions: List<Pair<Int, String>>
) {
    fun mask(input: CharSequence): String {
        return StringBuilder().apply {
            append(stripper(input))

            insertions.forEach { (position, insert) ->
                if (length > position) {
                    insert(position, insert)
                }
            }
        }.toString()
    }
}
