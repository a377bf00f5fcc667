package app.common

/*
 * Plain strings from the backend or the user (nicknames, statuses, messages) as ResourceText, so
 * they go where the screens take resource texts. An empty string gives the shared empty text.
 */

fun String.toResourceText(): ResourceText = ResourceText.ofText(this)

val String.toResourceText: ResourceText
    get() = toResourceText()

fun String.toText(): ResourceText = toResourceText()

/** Null for a blank string, so the caller can fall back to its default text. */
fun String.toResourceTextOrNull(): ResourceText? = takeIf { it.isNotBlank() }?.toResourceText()
