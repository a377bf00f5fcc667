/*
 * Subclass of Kodein's TypeReference, fixing its captured type argument as Injectable.
 */
package app.common

import org.kodein.di.TypeReference

class ParcelableListAdapter : TypeReference<Injectable>()
