/*
 * Handles SMS Retriever broadcasts. On a successful retrieval it takes the first run of 4 to 6
 * digits from the message and hands it to the web view of the activity held in activityRef.
 * Nothing is delivered if the action differs, the status is not SUCCESS or activityRef is null. A
 * message with no such run delivers an empty string.
 */
package ir.cysano.app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import ir.cysano.app.presentation.main.MainActivity

import holder.ActivityHolder

class MySmsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            val statusCode = status?.statusCode;
            if (statusCode == CommonStatusCodes.SUCCESS) {
                val smsMessage = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (smsMessage != null) {
                    // First run of 4 to 6 digits in the message is the one-time code
                    val pattern = Regex("\\d{4,6}");
                    // For example, "12 and 34567" gives 34567, because "12" is too short to match.
                    val code = pattern.find(smsMessage)?.value ?: "";
                    activityRef?.let {
                        (it.activity as MainActivity).customWebView.setOtpCode(code)
                    };
                }
            }
        }
    }


    companion object {
        /**
         * Other code sets this static holder; its activity is cast to MainActivity, so it must
         * hold one when a message arrives.
         */
        var activityRef: ActivityHolder? = null;
    }
}
