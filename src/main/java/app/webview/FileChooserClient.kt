/*
 * Lets a web page's file input open the system file picker. The chooser intent is started with
 * request code 423, and the page's callback is kept in the public filePathCallback for the code
 * that receives that request's result.
 */
package app.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FileChooserClient(

    val activity: Activity

) : WebChromeClient() {
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Make sure any existing callback is cancelled
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback

        val intent = (fileChooserParams.createIntent())

        try {
            activity.startActivityForResult(intent, 423)
        } catch (exception: ActivityNotFoundException) {
            // Clearing the callback and returning false tells the WebView that no chooser is
            // showing.
            this.filePathCallback = null
            return false
        }
        return true
    }
}
