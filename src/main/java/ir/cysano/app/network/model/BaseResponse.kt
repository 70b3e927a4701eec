/*
 * Wraps a typed result together with a message and a success flag, and only the result may be
 * null.
 */
package ir.cysano.app.network.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("result")
    val result: T?,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
