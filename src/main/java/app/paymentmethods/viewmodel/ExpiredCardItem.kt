/*
 * Singleton marker row that ConditionalFooterMapper places after a canceled method's row.
 */
package app.paymentmethods.viewmodel

object ExpiredCardItem : PaymentListItem()
