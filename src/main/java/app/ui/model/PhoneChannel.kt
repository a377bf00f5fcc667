/*
 * Singleton phone contact channel, built with channel value 2.
 */
package app.ui.model

object PhoneChannel : ContactChannel(2)
