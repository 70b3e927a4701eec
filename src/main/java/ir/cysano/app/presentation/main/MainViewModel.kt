package ir.cysano.app.presentation.main

import androidx.lifecycle.ViewModel
import ir.cysano.app.network.ApiService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.data.AppPreferences

class MainViewModel(
   val repository: AppPreferences,
   val apiService: ApiService
) : ViewModel() {

    private val eventFlow = MutableSharedFlow<Any>()
    val events = eventFlow.asSharedFlow()
    private val mutableState =
        MutableStateFlow<Boolean>(false)

    val state: StateFlow<Boolean> = mutableState

    val userPreferences: AppPreferences
        get() = repository

    /** Set when the API's last version is newer than this app's. */
    val updateAvailable: MutableStateFlow<Boolean>
        get() = mutableState

    /** Error messages for the user, collected as events. */
    val errorMessages: MutableSharedFlow<Any>
        get() = eventFlow


}
