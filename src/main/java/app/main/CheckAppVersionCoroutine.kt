package app.main

import app.data.ApiError
import app.data.ApiSuccess
import ir.cysano.app.network.base.safeApiCall
import ir.cysano.app.network.model.AppVersionResponse
import ir.cysano.app.network.model.BaseResponse
import ir.cysano.app.presentation.main.MainViewModel
import t4.m_2
import t4.n_2

suspend fun checkAppVersionCoroutine(viewModel: MainViewModel) {
    val c = safeApiCall { fetchAppVersionCoroutine(viewModel) }
    if (c is ApiSuccess) {
        // Versions are compared as numbers with the dots removed
        val integer = m_2.f(n_2.m(((c.data as BaseResponse<*>).result as AppVersionResponse).version, ".", ""))
        // A null parse result counts as 0.
        val i = integer?.toInt() ?: 0
        val integer1 = m_2.f(n_2.m("1.0.5", ".", ""))
        // Example: "1.0.6" becomes 106, which is above 105, so an update is flagged.
        if (i > (integer1?.toInt() ?: 0)) {
            viewModel.updateAvailable.a(true)
        }
    } else if (c is ApiError) {
        // Errors without a message still report a fallback text.
        viewModel.errorMessages.a(c.message ?: "unknown error!")
    }
}
