package ir.cysano.app.network.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Only pushToken is required; version stays "1.0.5" unless passed.
 */
data class UserInfoRequestModel(
    @ApiField("pushPlatform")
    val  pushPlatform : String = "firebase",
    @ApiField("pushToken")
    val  pushToken : String,
    @ApiField("version")
    val version: String = "1.0.5"
)
