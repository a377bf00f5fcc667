package app.ui.model

/**
 * Base class for UI models
 */
abstract class UiModelBase(type: Int) {
}
