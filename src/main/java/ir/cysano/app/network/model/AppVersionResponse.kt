/*
 * Holds a version, its type and a description, each read from the same-named JSON key and
 * defaulting to an empty string.
 */
package ir.cysano.app.network.model

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("version")
    val version: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("description")
    val description: String = ""

)
