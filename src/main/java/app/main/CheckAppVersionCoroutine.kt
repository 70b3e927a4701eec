package app.main

import result.ApiError
import result.Success
import ir.cysano.app.network.base.safeApiCall
import ir.cysano.app.network.model.AppVersionResponse
import ir.cysano.app.network.model.BaseResponse
import ir.cysano.app.presentation.main.MainViewModel

suspend fun checkAppVersionCoroutine(viewModel: MainViewModel) {
    val c = safeApiCall { fetchAppVersionCoroutine(viewModel) }
    if (c is Success) {
        // Versions are compared as numbers with the dots removed
        val integer = ((c.data as BaseResponse<*>).result as AppVersionResponse).version.replace(".", "").toIntOrNull()
        // A null parse result counts as 0.
        val i = integer?.toInt() ?: 0
        val integer1 = "1.0.5".replace(".", "").toIntOrNull()
        // Example: "1.0.6" becomes 106, which is above 105, so an update is flagged.
        if (i > (integer1?.toInt() ?: 0)) {
            viewModel.updateAvailable.value = true
        }
    } else if (c is ApiError) {
        // Errors without a message still report a fallback text.
        viewModel.errorMessages.emit(c.message ?: "unknown error!")
    }
}
