package app.webview

/**
 * The activity that hosts a CustomWebView and answers its page events.
 */
interface ActivityCallback
