package app.common

/**
 * Marks a type that the Kodein container provides; the Parcelable*Adapter type tokens name it.
 */
interface Injectable
