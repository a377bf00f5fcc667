// Joins t.y.l (kotlin.text.StringsKt): P = toIntOrNull, T = trim; static for the Java callers.
package t.y

object l {
    @JvmStatic fun P(string: String): Int? = string.toIntOrNull()
    @JvmStatic fun T(chars: CharSequence): CharSequence = chars.trim()
}
