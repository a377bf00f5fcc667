package app.chart

import app.common.ResourceText

/** No text: the default of the dialog texts left out (ResourceText.EMPTY). */
val EmptyText: ResourceText
    get() = ResourceText.EMPTY
