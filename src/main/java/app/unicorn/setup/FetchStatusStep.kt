/*
 * Retrying the Wi-Fi connection reports success at once, without trying to reconnect.
 */
package app.unicorn.setup

class FetchStatusStep:UnicornWifiSetupFragment() {

    override fun retryWifiConnection() {
        onWifiConnectionSuccess()
    }
}
