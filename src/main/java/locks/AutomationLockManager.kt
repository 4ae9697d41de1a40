package locks

import android.os.Handler
import android.os.Looper
import app.api.error.ApiFailedException
import app.api2.SubscriptionManager
import app.automation.AutomationDeviceManager
import com.caldeto.tc2.core.data.model.AutomationLockInfo
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.RequestHandler
import logging.Logger2
import pelvovik.AutomationLockResponse

/**
 * Fetches the location's automation locks (key 60) off the main thread and publishes them as an
 * AutomationLockResponse, or the failure, to the subscribers of the key.
 */
class AutomationLockManager private constructor() : RequestHandler() {

    override fun handle(baseRequestModel: BaseRequestModel) {
        if (baseRequestModel.apiKey != 60) {
            Logger2.debug(TAG, "unhandled apiKey: ${baseRequestModel.apiKey}")
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) { AutomationDeviceManager.fetchLocks() }
            // Published by a plain main-thread message (as BackgroundTask's results are), which waits
            // for a new window's first layout; the coroutine's own (asynchronous) resumption may come
            // before it, and the home screen drops a reply while its page is not attached yet.
            Handler(Looper.getMainLooper()).post { when (result) {
                is Result.Success -> {
                    val response = AutomationLockResponse()
                    response.setLocks(ArrayList<AutomationLockInfo>(result.data.lockInfo))
                    SubscriptionManager.INSTANCE.publish(response)
                }
                is Result.Error -> {
                    val error = result.exception
                    // API failures go to onApiFailed, other errors to onError2.
                    if (error is ApiFailedException) {
                        SubscriptionManager.INSTANCE.publish(60, error as ApiFailedException)
                    } else {
                        SubscriptionManager.INSTANCE.publish(60, error as Exception)
                    }
                }
                else -> Logger2.debug(TAG, "locks still loading")
            } }
        }
    }

    companion object {
        private const val TAG = "AutomationLockManager"
        private var instance: AutomationLockManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AutomationLockManager {
            return instance ?: AutomationLockManager().also { instance = it }
        }
    }
}
