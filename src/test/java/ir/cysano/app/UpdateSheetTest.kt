/*
 * Runs MainActivity's start-up update check against a local HTTP server and checks the update
 * sheet. withApi starts a ShopApiStandIn that serves the last of the given versions, and
 * launchAgainst points the app at it through the shop.api.url property before building the
 * activity. Each test then polls the screen texts for the update label, except the error case,
 * which uses a MockWebServer returning 500s and waits for a toast.
 */
package ir.cysano.app

import android.Manifest
import android.content.Intent
import android.net.Uri
import io.appmetrica.analytics.AppMetrica
import ir.cysano.app.presentation.main.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.ShopApiStandIn

/** The update check at start and the update sheet. */
@RunWith(RobolectricTestRunner::class)
class UpdateSheetTest {
    /**
     * Label of the sheet and of its button; whether it appears in Screen.texts() is how the tests
     * tell that the sheet is shown.
     */
    private val update = "بروزرسانی"

    @Before
    fun setUp() {
        // AppMetrica.events is one list for the whole process, so it is emptied before each test
        // to keep earlier launches' reports out of the update-button check.
        AppMetrica.events.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun launchAgainst(baseUrl: String): MainActivity {
        // Must be set before setup() creates and resumes the activity; the property stays set for
        // the rest of the process until the next launch overwrites it.
        System.setProperty("shop.api.url", baseUrl)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
    }

    private fun withApi(vararg versions: String, test: (MainActivity) -> Unit) {
        // Only the last version is served, so withApi("1.0.5", "1.0.6") reports 1.0.6.
        val api = ShopApiStandIn(versions.toList()).start()
        try {
            test(launchAgainst(api.baseUrl))
        } finally {
            api.stop()
        }
    }

    @Test
    fun newerVersionShowsTheSheetAndCloseHidesIt() = withApi("1.0.5", "1.0.6") { activity ->
        assertTrue(Screen.idleUntil { update in Screen.texts() })
        Screen.click(null)
        assertFalse(activity.isComposeVisible.value)
        assertFalse(update in Screen.texts())
    }

    @Test
    fun updateButtonOpensTheDownloadLinkAndReportsIt() = withApi("1.1.0") { activity ->
        assertTrue(Screen.idleUntil { update in Screen.texts() })
        Screen.click(update)
        assertFalse(update in Screen.texts())
        val download = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(Uri.parse("https://downloads.app-host.example/app-release.apk"), download.data)
        assertTrue(AppMetrica.events.any { it.first == "Update_Button_clicked" })
    }

    @Test
    fun sameOrOlderVersionShowsNothing() = withApi("1.0.4", "1.0.5") { activity ->
        assertFalse(Screen.idleUntil { activity.isComposeVisible.value })
        assertFalse(update in Screen.texts())
    }

    @Test
    fun apiErrorShowsItsMessage() {
        val server = MockWebServer()
        // MockWebServer answers requests from this queue in order; one 500 is queued for each of
        // the two requests the launch is expected to make.
        repeat(2) { server.enqueue(MockResponse().setResponseCode(500)) }
        server.start()
        try {
            launchAgainst(server.url("/api/").toString())
            assertTrue(Screen.idleUntil { ShadowToast.getTextOfLatestToast() != null })
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("خطای سرور"))
        } finally {
            server.shutdown()
        }
    }
}
