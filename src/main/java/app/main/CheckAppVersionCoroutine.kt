package app.main

import result.ApiError
import result.Success
import ir.cysano.app.network.base.safeApiCall
import ir.cysano.app.presentation.main.MainViewModel

suspend fun checkAppVersionCoroutine(viewModel: MainViewModel) {
    val result = safeApiCall { fetchAppVersionCoroutine(viewModel) }
    if (result is Success) {
        // Versions are compared part by part as numbers
        val parts = result.data.result!!.version.split(".").map { it.toIntOrNull() }
        // A null parse result, or a missing part, counts as 0.
        val current = "1.0.5".split(".").map { it.toIntOrNull() }
        val comparison = (0 until maxOf(parts.size, current.size)).map { (parts.getOrNull(it) ?: 0).compareTo(current.getOrNull(it) ?: 0) }.firstOrNull { it != 0 } ?: 0
        // Example: "1.0.6" is above "1.0.5" in its last part, "2.0" in its first, so an update is flagged.
        if (comparison > 0) {
            viewModel.updateAvailable.value = true
        }
    } else if (result is ApiError) {
        // Errors without a message still report a fallback text.
        viewModel.errorMessages.emit(result.message ?: "unknown error!")
    }
}
