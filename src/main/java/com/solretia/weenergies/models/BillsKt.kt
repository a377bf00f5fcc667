/*
 * Declares an empty class with no members or behavior.
 */
package com.solretia.weenergies.models

class BillsKt
