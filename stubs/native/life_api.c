/*
 * Stand-in for the partner camera SDK's engine (the native library LifeAPI that its LiveManager
 * loads). The engine can't be had here: this reports to the main callback that LiveManager names
 * in init the states a working engine would, on the calling thread: the tunnel to the camera
 * opened (HON_JOB_CONNECT) when it is given a token, else a wrong password; a stream started
 * (HON_JOB_START_RTSP) with the stream's codec configuration, the SPS of a 1280 x 720 H.264
 * picture and its PPS, as LiveManager takes it; a stream stopped, the talk ended and the tunnel
 * closed; a snapshot taken (HON_JOB_GET_SNAPSHOT) with its picture, a plain 16 x 9 JPEG of one
 * solid colour. It connects to nothing and draws, decodes and sends nothing. Of the library's calls
 * it has those of the live view and of the camera's settings (its motion areas on the snapshot).
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define M(name) Java_com_garmetra_honlivesdk_LiveManager_##name

static unsigned char config[] = {0x00, 0x00, 0x00, 0x01, 0x67, 0x42, 0x00, 0x1f, 0xda, 0x01, 0x40, 0x16, 0xe4,
                                 0x00, 0x00, 0x00, 0x01, 0x68, 0xce, 0x3c, 0x80};
static unsigned char snapshot[] = {0xff, 0xd8, 0xff, 0xdb, 0x00, 0x43, 0x00, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08,
                                   0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08,
                                   0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08,
                                   0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08,
                                   0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08,
                                   0x08, 0x08, 0x08, 0x08, 0x08, 0x08, 0xff, 0xc0, 0x00, 0x11, 0x08, 0x00, 0x09,
                                   0x00, 0x10, 0x03, 0x01, 0x11, 0x00, 0x02, 0x11, 0x00, 0x03, 0x11, 0x00, 0xff,
                                   0xc4, 0x00, 0x28, 0x00, 0x01, 0x01, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                   0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x05, 0x06, 0x10, 0x01, 0x00,
                                   0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                   0x00, 0x00, 0xff, 0xda, 0x00, 0x0c, 0x03, 0x01, 0x00, 0x02, 0x00, 0x03, 0x00,
                                   0x00, 0x3f, 0x00, 0x8c, 0xd0, 0x21, 0x80, 0x00, 0x0f, 0xff, 0xd9};
static char main_callback[64];

/* The text of a field of the request's JSON, "" when it has none. */
static const char *field(const char *json, const char *name, char *value, size_t size) {
    char key[32];
    const char *at;
    size_t n = 0;
    snprintf(key, sizeof key, "\"%s\":\"", name);
    at = strstr(json, key);
    for (at = at ? at + strlen(key) : ""; at[n] && at[n] != '"' && n < size - 1; n++) value[n] = at[n];
    value[n] = 0;
    return value;
}

/* Reports a job's result for the request's device to LiveManager's main callback. */
static void report(JNIEnv *env, jobject self, jstring request, int job, int result, unsigned char *data, int size) {
    char devid[128];
    const char *json = (*env)->GetStringUTFChars(env, request, NULL);
    jmethodID id = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), main_callback, "(Ljava/lang/String;II[BII)V");
    jbyteArray bytes = (*env)->NewByteArray(env, size);
    jstring uid = (*env)->NewStringUTF(env, field(json, "devid", devid, sizeof devid));
    (*env)->ReleaseStringUTFChars(env, request, json);
    (*env)->SetByteArrayRegion(env, bytes, 0, size, (jbyte *) data);
    (*env)->CallVoidMethod(env, self, id, uid, job, 0, bytes, size, result);
}

JNIEXPORT jint JNICALL M(init)(JNIEnv *env, jobject self, jstring cls, jstring main, jstring video, jstring audio, jstring msg, jint mode) {
    const char *name = (*env)->GetStringUTFChars(env, main, NULL);
    snprintf(main_callback, sizeof main_callback, "%s", name);
    (*env)->ReleaseStringUTFChars(env, main, name);
    return 0;
}

JNIEXPORT void JNICALL M(connect)(JNIEnv *env, jobject self, jstring request) {
    char token[256];
    const char *json = (*env)->GetStringUTFChars(env, request, NULL);
    int opened = field(json, "token", token, sizeof token)[0] != 0;
    (*env)->ReleaseStringUTFChars(env, request, json);
    report(env, self, request, 1, opened ? 0 : -30, NULL, 0);
}

JNIEXPORT void JNICALL M(getSnapshot)(JNIEnv *env, jobject self, jstring request) {
    report(env, self, request, 100, 0, snapshot, sizeof snapshot);
}

JNIEXPORT void JNICALL M(startRTSP)(JNIEnv *env, jobject self, jstring request) {
    report(env, self, request, 101, 0, config, sizeof config);
}

JNIEXPORT void JNICALL M(stopRTSP)(JNIEnv *env, jobject self, jstring request) { report(env, self, request, 102, 0, NULL, 0); }
JNIEXPORT void JNICALL M(disconnect)(JNIEnv *env, jobject self, jstring request) { report(env, self, request, 2, 0, NULL, 0); }
JNIEXPORT void JNICALL M(stopSendAudio)(JNIEnv *env, jobject self, jstring request) { report(env, self, request, 152, 0, NULL, 0); }
