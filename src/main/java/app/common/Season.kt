/*
 * Season values, with INVALID as a fifth value beyond the four seasons.
 */
package app.common

enum class Season { SPRING, SUMMER, FALL, WINTER, INVALID }
