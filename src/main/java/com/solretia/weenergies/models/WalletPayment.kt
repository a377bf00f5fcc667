/*
 * Declares an empty abstract base type with no members or constructor parameters.
 */
package com.solretia.weenergies.models

abstract class WalletPayment
