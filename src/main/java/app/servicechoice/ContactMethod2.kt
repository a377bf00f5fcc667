/*
 * Enumerates the two contact methods, phone number and email.
 */
package app.servicechoice

enum class ContactMethod {
    PHONE_NUMBER,
    EMAIL
}
