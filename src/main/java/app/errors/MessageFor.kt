package app.errors

import app.base.ErrorMessageState
import app.common.ResourceText

/** The state's first inline message ([ErrorMessageState.messageFor], under the import its callers name). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ErrorMessageState.messageFor(): ResourceText = message
