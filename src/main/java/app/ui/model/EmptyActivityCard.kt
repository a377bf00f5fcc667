/*
 * Stateless singleton UI model, so every use refers to the same instance.
 */
package app.ui.model

object EmptyActivityCard : UiBaseModel()
