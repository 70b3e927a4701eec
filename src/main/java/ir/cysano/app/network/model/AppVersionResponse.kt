package ir.cysano.app.network.model

import json.ApiField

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
