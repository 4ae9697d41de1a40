package webview;

/** Sets cookies through the platform's CookieManager (the channel handler does the call). */
public class CookieManagerApiImpl implements WebViewPigeon.CookieManagerApi {
}
