package app.ui.model

/**
 * Spacer item type
 * @param size Spacer item size.
 */
data class SpacerListItem(val size: SpacerSize) : ContentItem() {

    /**
     * Any exhaustive when expression over this enum must handle a newly added constant.
     */
    enum class SpacerSize {
        DEFAULT,
        FOOTER,
    }
}
