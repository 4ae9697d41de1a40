/*
 * Stand-in for the older doorbell's media engine (the native library streamer_native_manager that
 * Stream loads, over the GStreamer runtime gstreamer_android, which tools/build.sh builds empty).
 * The engine can't be had here: this reports to Stream the states a working engine would, on the
 * calling thread: initialised (nativeInit), started (nativePlay), then the stream's first
 * parameter sets, the SPS of a 1280 x 720 H.264 picture and its PPS, by which Stream knows it
 * plays. It connects to nothing and draws, decodes and sends nothing.
 */
#include <jni.h>

#define M(name) Java_com_caldeto_tc2_ellefen_controller_watchlive_streaming_Stream_##name

static unsigned char sps[] = {0x00, 0x00, 0x00, 0x01, 0x67, 0x42, 0x00, 0x1f, 0xda, 0x01, 0x40, 0x16, 0xe4};
static unsigned char pps[] = {0x00, 0x00, 0x00, 0x01, 0x68, 0xce, 0x3c, 0x80};

/* The pipeline of a stream: set once initialised, cleared when finalised (Stream's nMediaPipelineData). */
static jlong pipeline(JNIEnv *env, jobject self, jlong set) {
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "nMediaPipelineData", "J");
    if (set >= 0) (*env)->SetLongField(env, self, id, set);
    return (*env)->GetLongField(env, self, id);
}

static void call(JNIEnv *env, jobject self, const char *name, const char *sig, jobject arg) {
    jmethodID id = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), name, sig);
    if (arg) (*env)->CallVoidMethod(env, self, id, arg); else (*env)->CallVoidMethod(env, self, id);
}

JNIEXPORT jboolean JNICALL M(nativeClassInit)(JNIEnv *env, jclass cls) { return JNI_TRUE; }

JNIEXPORT void JNICALL M(nativeInit)(JNIEnv *env, jobject self) {
    pipeline(env, self, 1);
    call(env, self, "onPipelineDidInit", "()V", NULL);
}

JNIEXPORT void JNICALL M(nativePlay)(JNIEnv *env, jobject self) {
    if (!pipeline(env, self, -1)) {
        call(env, self, "onPipelineDidFailToStart", "()V", NULL);
        return;
    }
    call(env, self, "onPipelineDidStart", "()V", NULL);
    if ((*env)->ExceptionCheck(env)) return;
    call(env, self, "onSpsObtained", "(Ljava/nio/ByteBuffer;)V", (*env)->NewDirectByteBuffer(env, sps, sizeof sps));
    if ((*env)->ExceptionCheck(env)) return;
    call(env, self, "onPpsObtained", "(Ljava/nio/ByteBuffer;)V", (*env)->NewDirectByteBuffer(env, pps, sizeof pps));
}

JNIEXPORT void JNICALL M(nativeFinalize)(JNIEnv *env, jobject self) { pipeline(env, self, 0); }
JNIEXPORT void JNICALL M(nativeStop)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL M(nativePause)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL M(nativePauseVideo)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL M(nativePauseVideoSender)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL M(nativeResumeVideo)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL M(nativeSetMicrophoneEnabled)(JNIEnv *env, jobject self, jboolean enabled) {}
JNIEXPORT void JNICALL M(nativeSetSpeakerEnabled)(JNIEnv *env, jobject self, jboolean enabled) {}
