package ir.cysano.app.network.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Every field defaults to an empty string, so no argument is required.
 */
data class AppVersionResponse(
    @ApiField("version")
    val version: String = "",
    @ApiField("type")
    val type: String = "",
    @ApiField("description")
    val description: String = ""

)
