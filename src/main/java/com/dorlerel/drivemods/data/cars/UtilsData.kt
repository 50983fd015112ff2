/*
 * Holds app settings fetched from the server: a version string plus the texts and GIF for the
 * premium screen. Any field missing from the JSON stays null.
 */
package com.dorlerel.drivemods.data.cars

import com.google.gson.annotations.SerializedName

class UtilsData {

    @SerializedName("version")
    var version: String? = null

    @SerializedName("text_premium")
    var textPremium: String? = null

    @SerializedName("text_sub_premium")
    var textSubPremium: String? = null

    @SerializedName("text_sub_button_premium")
    var textSubButton: String? = null

    @SerializedName("billing_gif")
    var billingGif: String? = null

}
