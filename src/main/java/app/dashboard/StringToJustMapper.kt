/*
 * Hands each string to q_2 and returns the result typed as p_2<String>, as a plain Kotlin
 * function.
 */
package app.dashboard

internal object StringToJustMapper : (String) -> (p.b.p_2<String>) {
    override fun invoke(t: String): p.b.p_2<String> = p.b.q_2(t)
}
