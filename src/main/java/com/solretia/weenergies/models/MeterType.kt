/*
 * Distinguishes smart from traditional meters; these are the only two cases.
 */
package com.solretia.weenergies.models

enum class MeterType {
    SMART, TRADITIONAL
}
