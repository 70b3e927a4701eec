/*
 * At startup stores the application in the static instance and builds the NetworkComponent. It
 * also acts as Hilt's component manager, and the component it hands out builds a
 * ServiceComponentImpl around that network component for each service.
 */
package ir.cysano.app

import android.app.Application
import android.app.Service
import app.network.di.NetworkComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import di.ServiceComponentImpl

/**
 * The app: creates the network component, and is the Hilt component manager whose component
 * builds the services' components.
 */
class MainApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var networkComponent: NetworkComponent

    private val component = object : ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
        // Each call gives a new builder; service returns that builder without keeping the service,
        // and build wraps networkComponent, which onCreate must already have set.
        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            override fun service(service: Service): ServiceComponentBuilder = this

            override fun build(): ServiceComponent = ServiceComponentImpl(networkComponent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        networkComponent = NetworkComponent(this)
    }

    override fun generatedComponent(): Any = component

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MainApplication
    }
}
