/*
 * Lists how much of the lighting a customer reports as out.
 */
package app.outage.report

enum class LightsOutScope {
    ALL_LIGHTS_OUT,
    SOME_LIGHT_OUT,
    BRING_LIGHTS_SOME_ROOMS,
    OTHER
}
