/*
 * Three usage levels, whose ordinal order runs SAFE, WARNING, EXCEED.
 */
package app.chart

enum class UsageLevel {
    SAFE,
    WARNING,
    EXCEED
}
