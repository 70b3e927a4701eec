/*
 * Receives Firebase data messages and turns each one that has both a title and a body into a
 * notification that opens MainActivity, with an optional URL as the intent data. It also saves and
 * uploads new push tokens. Dependencies are wired by hand: onCreate calls injectIfNeeded, which
 * gets the Hilt-generated component through generatedComponent and builds AppPreferences and
 * ApiService from it, so both lateinit fields can be used only after onCreate. On API 26 and
 * later, onCreate also creates the notification channel that onMessageReceived posts to. Token
 * work runs in a main-thread coroutine scope whose job is cancelled in onDestroy.
 */
package ir.cysano.app.service

import ir.cysano.app.R
import ir.cysano.app.network.ApiService
import ir.cysano.app.presentation.main.MainActivity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import io.appmetrica.analytics.AppMetrica

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import di.ServiceComponentImpl
import messaging.ComponentEntryPoint
import app.data.AppPreferences
import util.TextFormatting

class MyFirebaseMessagingService : FirebaseMessagingService(),
    GeneratedComponentManager<Any> {
    lateinit var userDataManager: AppPreferences;
    lateinit var apiService: ApiService;
    /**
     * With a SupervisorJob, one failed coroutine does not cancel the others launched in scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Saves the token locally first, then launches the upload as a separate coroutine, so this
     * function returns without waiting for uploadedTokenHandler.
     */
    private suspend fun uploadToken(tokenString: String) {
        userDataManager.saveTokenData(tokenString);
        scope.launch {
            uploadedTokenHandler(apiService, userDataManager);
        };
    }

    /**
     * Volatile, so a manager written inside the lock is seen by threads doing the unlocked first
     * check.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null

    private val componentLock = Any()
    /**
     * Double-checked locking: the unlocked test skips the lock once the manager exists, and the
     * second test inside the lock stops two threads that both saw null from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock, fun () {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            })
        }
        return componentManager!!.generatedComponent()
    }

    protected fun createComponentManager(): ServiceComponentManager = ServiceComponentManager(this)


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.data.let { message ->
            if (message["title"] == null && message["body"] == null)
                return@let;
            // These start as empty strings, so a missing key leaves an empty value that the length
            // checks below treat as absent.
            var title: Any? = "";
            var body: Any? = "";
            var urlLink:  Any? = "";
            message.forEach { item ->
                when (item.key) {
                    "title" -> title = item.value;
                    "body" -> body = item.value;
                    "url" -> urlLink = item.value;
                }
            }
            // The event is reported even when the notification below is skipped because only one
            // of title and body is present.
            AppMetrica.reportEvent("Notification_Received", message["title"])
            if ((title as String).length > 0 && (body as String).length > 0) {
                // The ID comes from title plus body, so two pushes with the same title and body
                // share one ID and the second replaces the first notification instead of adding a
                // new one.
                val notificationID: Int = ((title as String) + (body as String)).hashCode();
                val intent = Intent(this, MainActivity::class.java)
                if ((urlLink as String).length > 0) {
                    intent.data = Uri.parse(urlLink as String)
                }
                // Used together, CLEAR_TOP and SINGLE_TOP hand the intent to an existing
                // MainActivity on top of the task instead of starting a new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                val appPendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // This ID must match the channel created in onCreate; on API 26 and later, a
                // notification posted to a channel that does not exist is not shown.
                val notification = NotificationCompat.Builder(
                    this,
                    "Sampleco notifications"
                ).apply {
                    setContentTitle(TextFormatting.format(title as String))
                    setContentText(TextFormatting.format(body as String))
                    setColor(Color.parseColor("#CF8C06"));
                    setSmallIcon(R.drawable.app_icon_notif);
                    setTicker(getString(R.string.app_name));
                    // Priority matters only below API 26; from then on the channel's
                    // IMPORTANCE_DEFAULT decides.
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setContentIntent(appPendingIntent)
                    setAutoCancel(true)
                }.build()
                NotificationManagerCompat.from(this).notify(notificationID, notification);
            }
        }
    }

    /**
     * uploadToken is a suspend function, so it is started here as a coroutine on the main
     * dispatcher.
     */
    override fun onNewToken(token: String) {
        scope.launch {
            uploadToken(token);
        };
    }

    /**
     * The injected flag makes repeat calls skip the component lookup. The component is cast down
     * to ServiceComponentImpl to reach its network component, and a null application context
     * throws. super.onCreate is called at the end on every call; this is how onCreate reaches the
     * superclass.
     */
    fun injectIfNeeded() {
            if (!injected) {
                injected = true
                val component = (generatedComponent() as ComponentEntryPoint as ServiceComponentImpl).networkComponent;
                val context = component.applicationContextModule.context
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                userDataManager = AppPreferences(context);
                apiService = component.apiServiceProvider.get() as ApiService;
            }
        super.onCreate();
    }

    private var injected = false


    override fun onCreate() {
        injectIfNeeded()
        val nManager =  getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "Sampleco notifications";
                val channelName = getString(R.string.app_name)
                // A channel is created only when missing, so the settings of an existing channel
                // stay as they are.
                if (nManager.getNotificationChannel(channelId) == null) {
                    nManager.createNotificationChannel(
                        NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                    );
                }
            }
    }

    /**
     * Cancelling the job stops any token coroutine still running, including a pending upload.
     */
    override fun onDestroy() {
        super.onDestroy();
        job.cancel();
    }
}
