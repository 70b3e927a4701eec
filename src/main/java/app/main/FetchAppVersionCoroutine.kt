package app.main

import ir.cysano.app.presentation.main.MainViewModel

suspend fun fetchAppVersionCoroutine(viewModel: MainViewModel): Any {
    val c = viewModel.apiService
    // checkAppVersionCoroutine wraps this raw response in safeApiCall.
    return c.getLastAppVersion()
}
