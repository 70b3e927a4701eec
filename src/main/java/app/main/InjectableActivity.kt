/*
 * Supplies the activity's default view-model factory, which builds a MainViewModel from new
 * AppPreferences and the ApiService taken from the application's network component.
 */
package app.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.data.AppPreferences
import ir.cysano.app.MainApplication
import ir.cysano.app.network.ApiService
import ir.cysano.app.presentation.main.MainViewModel

/**
 * An activity whose view models come from the app's network component.
 */
abstract class InjectableActivity : ComponentActivity() {
    /**
     * Made lazily on first use, by which time MainApplication.onCreate has set networkComponent;
     * the application must be a MainApplication for the cast.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        viewModelFactory {
            initializer {
                val component = (application as MainApplication).networkComponent
                // apiServiceProvider is typed Provider<Any>, hence the cast.
                MainViewModel(AppPreferences(application), component.apiServiceProvider.get() as ApiService)
            }
        }
    }
}
