/*
 * Request body that pairs a push token with its platform, which defaults to "firebase".
 */
package ir.cysano.app.network.model

import com.google.gson.annotations.SerializedName

data class FcmRequestModel(
    @SerializedName("platform")
    val platform: String = "firebase",
    @SerializedName("token")
    val token: String
)
