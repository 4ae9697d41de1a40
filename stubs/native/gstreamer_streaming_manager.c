/*
 * Stand-in for the GStreamer video engine of the live views (the native library
 * gstreamer_streaming_manager that VideoStreamManager loads, over the GStreamer runtime
 * gstreamer_android_1_20_0, which tools/build.sh builds empty). GStreamer can't be had here: this
 * takes the pipelines it is given and reports to VideoStreamManager the states a working engine
 * would (initialised; on play with a pipeline: the status message, the position and the media
 * size), from a thread of its own as a working engine does: initialised at once, the playing
 * state about 300 ms after play. It connects to nothing and draws and decodes nothing; the media
 * size it reports is a plain 1280 x 720.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdlib.h>
#include <unistd.h>

#define M(name) Java_com_caldeto_tc2_video_controller_legacy_streammanager_VideoStreamManager_##name

static int has_pipeline;
static JavaVM *vm;

struct report { jobject self; int play; };

static void call(JNIEnv *env, jobject self, const char *name, const char *sig, ...) {
    va_list args;
    jmethodID id = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), name, sig);
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, self, id, args);
    va_end(args);
}

/* The engine's thread: reports initialised, or after a short while the playing state. */
static void *engine(void *arg) {
    struct report *r = arg;
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    if (!r->play) {
        call(env, r->self, "onGStreamerInitialized", "()V");
    } else {
        usleep(300000);
        call(env, r->self, "setMessage", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, "State changed to PLAYING"));
        if (!(*env)->ExceptionCheck(env)) {
            call(env, r->self, "setCurrentPosition", "(II)V", 0, 0);
            call(env, r->self, "onMediaSizeChanged", "(II)V", 1280, 720);
        }
    }
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionDescribe(env);
    (*env)->DeleteGlobalRef(env, r->self);
    free(r);
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static void report(JNIEnv *env, jobject self, int play) {
    pthread_t thread;
    struct report *r = malloc(sizeof *r);
    r->self = (*env)->NewGlobalRef(env, self);
    r->play = play;
    (*env)->GetJavaVM(env, &vm);
    pthread_create(&thread, NULL, engine, r);
    pthread_detach(thread);
}

JNIEXPORT jboolean JNICALL M(nativeClassInit)(JNIEnv *env, jclass cls) { return JNI_TRUE; }

JNIEXPORT void JNICALL M(nativeInit)(JNIEnv *env, jobject self) {
    has_pipeline = 0;
    report(env, self, 0);
}

JNIEXPORT void JNICALL M(nativeSetPipeline)(JNIEnv *env, jobject self, jstring pipeline) { has_pipeline = 1; }

JNIEXPORT void JNICALL M(nativeSetPipelineWithPTT)(JNIEnv *env, jobject self, jstring pipeline, jstring ptt) {
    has_pipeline = 1;
}

JNIEXPORT void JNICALL M(nativePlay)(JNIEnv *env, jobject self) {
    if (has_pipeline) report(env, self, 1);
}

JNIEXPORT void JNICALL M(nativeSurfaceInit)(JNIEnv *env, jobject self, jobject surface) {}
JNIEXPORT void JNICALL M(nativePause)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL M(nativeSeek)(JNIEnv *env, jobject self, jint position) {}
JNIEXPORT void JNICALL M(nativeEnableSpeaker)(JNIEnv *env, jobject self, jboolean enable) {}
JNIEXPORT void JNICALL M(nativeEnableMicrophone)(JNIEnv *env, jobject self, jboolean enable) {}
JNIEXPORT void JNICALL M(nativeFinalize)(JNIEnv *env, jobject self) { has_pipeline = 0; }
JNIEXPORT void JNICALL M(nativeSurfaceFinalize)(JNIEnv *env, jobject self) {}
