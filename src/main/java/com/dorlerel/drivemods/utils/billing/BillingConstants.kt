/*
 * Holds string constants naming subscription products and their product type.
 */
package com.dorlerel.drivemods.utils.billing

object BillingConstants {
    const val BASIC_SUB = "com.subbeamdrivsub"
    const val PREMIUM_SUB = "com.subbeamdrivsub"
    const val PRODUCT_TYPE = "subs"
}
