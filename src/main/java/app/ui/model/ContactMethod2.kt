/*
 * Names the two contact channels, phone and email.
 */
package app.ui.model

enum class ContactMethod2 {
    PHONE,
    EMAIL
}
