/*
 * Hosts a Flutter screen on a cached engine and picks its first route from the "launch_screen"
 * intent extra. configureFlutterEngine wires the host side. It publishes a resolver for this
 * engine's messenger into UnicornUtils, answers QoS requests and stores route-specific values in
 * FlutterConfigModel. It then runs the Dart entrypoint and pushes that config, plus every later
 * auth token, over the "TCApp" method channel. onCreate subscribes to sign-out so the screen
 * closes itself, and onDestroy cancels that subscription.
 */
package com.caldeto.tc2.video.unicorn.view

import session.SessionManager
import logging.Logger2
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.core.utils.SignOutSubscriber
import com.northstar.connect.R
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs.BackgroundMode
import pw.Single
import rw.AndroidSchedulers
import uw.MappedStream
import uw.Functions
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import settings.AppSettings
import app.session.CommonCache
import app.config.FlutterConfigModel
import unicorn.util.TcFlutterAPIResolver
import unicorn.util.UnicornUtils

class BaseFlutterActivity : FlutterFragmentActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Log tag used here and by ExitConfirmationListener's parcel log.
     */
    val tag = "BaseFlutterActivity"
    /**
     * Copied from the "intent_key_launch_during_enrolment" extra in onCreate, and false when the
     * extra is absent; the "vx3_installation" branch turns it into
     * FlutterConfigModel.isEnrollmentFinished.
     */
    var launchDuringEnrolment = false
    /**
     * Handle of the sign-out coroutine; it stays null until onCreate runs and is cancelled in
     * onDestroy because its scope is not tied to this activity.
     */
    var signOutJob: Job? = null

    /**
     * With a fixed id the Flutter embedding looks the engine up in FlutterEngineCache instead of
     * creating one. An engine must already be cached under this id when the activity starts, and
     * it is reused across launches for as long as it stays cached.
     */
    override fun getCachedEngineId(): String? {
        return "tc2_flutter_engine_id"
    }

    /**
     * A transparent background lets the window behind show through wherever Flutter draws nothing.
     */
    override fun getBackgroundMode(): BackgroundMode {
        return BackgroundMode.transparent
    }

    /**
     * Only RESULT_OK results end this screen. Request 1001 with data returns RESULT_OK and this
     * activity's own intent, while any other OK result, including 1001 with null data, returns
     * 778. Non-OK results leave the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001 && data != null ) {
                val isEnrollmentSuccess = data.getBooleanExtra("enrollement_sucess", false)
                if(isEnrollmentSuccess) {
                    // Writes into this activity's own launch intent, which is then handed back as
                    // the result data, so the caller sees the flag only when the child reported
                    // true.
                    this.intent?.putExtra("enrollement_sucess", true)
                }
                setResult(Activity.RESULT_OK, this.intent)
            } else
                setResult(778)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The portrait lock comes from a resource boolean, so it can differ per resource
        // qualifier.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // statusBarColor is only drawn when the window has this flag, so without it the
        // transparent colour below has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        launchDuringEnrolment =
            intent.getBooleanExtra("intent_key_launch_during_enrolment", false)
        intent.getStringExtra("launch_screen")

        // Finish this screen once the user signs out
        val onSignOut: () -> Unit = {
            Logger2.info(tag, "finishing flutter activity for sign out")
            setResult(778)
            finish()
        }
        // Launched in a fresh CoroutineScope on the immediate main dispatcher while holding the
        // EventsBroadcaster lock; the callback calls setResult and finish, so it has to run on the
        // main thread.
        signOutJob = synchronized(EventsBroadcaster) {
            CoroutineScope(EventsBroadcaster.dispatcherFor(DispatcherType.ImmediateMain))
                .launch(EventsBroadcaster.exceptionHandler, block = SignOutSubscriber(onSignOut, null))
        }
    }

    override fun onDestroy() {
        // Cancelling here stops a later sign-out from calling finish on a destroyed activity and
        // ends the subscription held by the unowned scope.
        signOutJob?.cancel(CancellationException("flutter activity finished"))
        super.onDestroy()
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        SessionManager.registerWith(flutterEngine)

        val dartExecutor = flutterEngine.dartExecutor
        val binaryMessenger = dartExecutor.binaryMessenger

        // register genie and camera streaming related message channels
        UnicornUtils.messageToFlutterInGenieEnv = TcFlutterAPIResolver(binaryMessenger)
        val qosDetailsResolver = UnicornUtils.QosDetailsResolver
        // Each Dart request is answered with a fresh getUpdatedQosDetails value wrapped in a
        // one-element list, the reply shape that pigeon-generated Dart code unwraps; the incoming
        // message itself is ignored.
        BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.unicorn.TcHostAPIResolver.getUpdatedQosDetails",
            StandardMessageCodec()
        ).setMessageHandler { _, reply ->
            reply.reply(listOf(qosDetailsResolver.getUpdatedQosDetails()))
        }

        // Null or unknown values fall through to "/home". Every branch sets the initial route
        // before executeDartEntrypoint below, since the route is only read when the entrypoint
        // starts.
        val launchScreen = intent.getStringExtra("launch_screen")
        when {
            launchScreen == "genie_login" -> {
                FlutterConfigModel.homeDestination = "home.dt.genieGarage"
                // Without a current location FlutterConfigModel.deviceType keeps its previous
                // value. With one, it becomes the cached genie type for that location id, or ""
                // when the genie map is null.
                if (SessionManager.getCurrentLocation() != null) {
                    val cache = CommonCache.getInstance()
                    val locationID = SessionManager.getCurrentLocation().locationID
                    var deviceType = ""
                    val genieDeviceTypes = cache.genieDeviceTypes
                    if (genieDeviceTypes != null) {
                        deviceType = genieDeviceTypes.get(locationID)
                    }
                    FlutterConfigModel.deviceType = deviceType
                }
                flutterEngine.navigationChannel.setInitialRoute("/GenieHomeRoute")
            }

            // navigation to overhead location setup
            launchScreen == "overhead_login" -> {
                FlutterConfigModel.homeDestination = "home.dt.overheadgarage"
                if (SessionManager.getCurrentLocation() != null) {
                    val cache = CommonCache.getInstance()
                    val locationID = SessionManager.getCurrentLocation().locationID
                    var deviceType = ""
                    val overheadDeviceTypes = cache.overheadDeviceTypes
                    if (overheadDeviceTypes != null) {
                        deviceType = overheadDeviceTypes.get(locationID)
                    }
                    FlutterConfigModel.deviceType = deviceType
                }
                // Overhead setup shares the genie home route; only homeDestination and the map
                // that supplies deviceType differ.
                flutterEngine.navigationChannel.setInitialRoute("/GenieHomeRoute")
            }

            launchScreen == "vx3_installation" -> {
                // Equals launchDuringEnrolment, so a launch without the extra reports enrolment as
                // not finished.
                FlutterConfigModel.isEnrollmentFinished = if (launchDuringEnrolment) true else false
                val deviceId = AppSettings.getInstance().mDeviceId
                Logger2.debug("FlutterConfigModel", "sendDeviceId called " + deviceId)
                val flutterApi = UnicornUtils.messageToFlutterInGenieEnv
                // messageToFlutterInGenieEnv was assigned above, so this is normally non-null. The
                // device id goes out as a one-element string list, and the empty reply callback
                // ignores Dart's answer.
                if (flutterApi != null) {
                    val deviceIdChannel = BasicMessageChannel(
                        flutterApi.binaryMessenger,
                        "dev.flutter.pigeon.unicorn.TcFlutterAPIResolver.getDeviceId",
                        StandardMessageCodec()
                    )
                    deviceIdChannel.send(ArrayList(Collections.singletonList(deviceId.toString()))) { }
                }
                flutterEngine.navigationChannel.setInitialRoute("/VX3Installation")
            }

            launchScreen == "vx5_installation" ->
                flutterEngine.navigationChannel.setInitialRoute("/VX5Installation")

            launchScreen == "skip_instruction" ->
                flutterEngine.navigationChannel.setInitialRoute("/skipInstructions")

            // These two values already carry a leading slash and are used as route names
            // unchanged.
            launchScreen == "/VX3EnrolmentOptimise" ->
                flutterEngine.navigationChannel.setInitialRoute("/VX3EnrolmentOptimise")

            launchScreen == "/VXFreemium" ->
                flutterEngine.navigationChannel.setInitialRoute("/VXFreemium")
            else ->
                //default
                flutterEngine.navigationChannel.setInitialRoute("/home")
        }

        // Runs the default entrypoint on the cached engine after the route and the
        // FlutterConfigModel fields are in place.
        dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault(), null)
        val bb = MethodChannel(binaryMessenger, "TCApp", StandardMethodCodec.INSTANCE)
        // Every call from Dart on "TCApp" gets notImplemented; the channel is only used to push
        // data to Dart.
        bb.setMethodCallHandler { _, result ->
            result.notImplemented()
        }
        Logger2.info(
            tag,
            "data passed through flutter engine" + FlutterConfigModel.getConfigMapData()
        )
        // The config map is built after the branches above have written their FlutterConfigModel
        // fields, and the null callback drops any reply.
        bb.invokeMethod("passData", FlutterConfigModel.getConfigMapData(), null)

        // Forward refreshed auth tokens to Flutter on the main thread
        val cache = CommonCache.getInstance()
        // Each token emitted by authTokenRefresh.tokens passes through unchanged and is sent as
        // "RefreshAuthToken" on the TCApp channel, with no reply expected.
        Single.fromStream(MappedStream(cache.authTokenRefresh.tokens, Functions.Identity.INSTANCE))
            .observeOn(AndroidSchedulers.mainThread())
            .forEach { jwtFromHandler ->
                bb.invokeMethod("RefreshAuthToken", jwtFromHandler, null)
            }
    }
}
