package di

import app.network.di.NetworkComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent
import messaging.ComponentEntryPoint

/**
 * The services' component: what they are injected from.
 */
class ServiceComponentImpl(val networkComponent: NetworkComponent) : ServiceComponent, ComponentEntryPoint, GeneratedComponent
