/*
 * Declares a class with no constructor parameters, fields or methods.
 */
package app.paymentmethods.viewmodel

class PaymentMethodsHolder
