/*
 * Base for items that expose display text, which subclasses may override because it is open.
 */
package app.ui.model

import app.common.ResourceText

abstract class TitledText(open val text: ResourceText)
