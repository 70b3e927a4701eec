package ir.cysano.app.network.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * result is nullable, so it may be absent whatever success says.
 */
data class BaseResponse<T>(
    @ApiField("result")
    val result: T?,
    @ApiField("message")
    val message: String,
    @ApiField("success")
    val success: Boolean
)
