package app.main

import ir.cysano.app.presentation.main.MainViewModel

/**
 * After login: the saved push token goes to the server for this user.
 */
suspend fun loadUserCoroutine(model: MainViewModel) {
    sendUserTokenCoroutine(model)
}
