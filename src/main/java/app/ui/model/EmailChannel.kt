/*
 * Singleton email contact channel, built with channel value 1.
 */
package app.ui.model

object EmailChannel : ContactChannel(1)
