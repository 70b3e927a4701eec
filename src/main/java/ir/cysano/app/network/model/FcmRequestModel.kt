package ir.cysano.app.network.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * platform defaults to "firebase", so callers supply only token.
 */
data class FcmRequestModel(
    @ApiField("platform")
    val platform: String = "firebase",
    @ApiField("token")
    val token: String
)
