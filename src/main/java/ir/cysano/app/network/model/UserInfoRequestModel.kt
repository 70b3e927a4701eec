/*
 * Request body carrying a push token, its platform and a version, where the platform and the
 * version have default values.
 */
package ir.cysano.app.network.model

import com.google.gson.annotations.SerializedName

data class UserInfoRequestModel(
    @SerializedName("pushPlatform")
    val  pushPlatform : String = "firebase",
    @SerializedName("pushToken")
    val  pushToken : String,
    @SerializedName("version")
    val version: String = "1.0.5"
)
