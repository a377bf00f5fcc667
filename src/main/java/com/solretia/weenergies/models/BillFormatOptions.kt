/*
 * Bill delivery formats, each read and written by Gson as the two-letter code in its annotation.
 */
package com.solretia.weenergies.models

/**
 * Bill delivery format options.
 */
enum class BillFormatOptions {
    /**
     * Codes that match no constant deserialize to null.
     */
    @com.google.gson.annotations.SerializedName("PF")
    LORLETO,

    @com.google.gson.annotations.SerializedName("EB")
    EBILL,

    @com.google.gson.annotations.SerializedName("NO")
    NORMAL,

    @com.google.gson.annotations.SerializedName("LP")
    LARGEPRINT,

    @com.google.gson.annotations.SerializedName("BR")
    BRAILLE
}
