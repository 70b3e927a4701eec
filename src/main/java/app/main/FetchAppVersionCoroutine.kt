/*
 * Fetches the latest app version through the view model's API service and returns the Retrofit
 * response.
 */
package app.main

import ir.cysano.app.network.model.AppVersionResponse
import ir.cysano.app.network.model.BaseResponse
import ir.cysano.app.presentation.main.MainViewModel
import retrofit2.Response

suspend fun fetchAppVersionCoroutine(viewModel: MainViewModel): Response<BaseResponse<AppVersionResponse>> {
    return viewModel.apiService.getLastAppVersion()
}
