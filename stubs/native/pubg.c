/*
 * libpubg stand-in: a plain stand-in for the recognition engine's native library (libpubg.so,
 * loaded by com.tordabex.pubg.Pubg through System.loadLibrary("pubg")), which cannot be had.
 *
 * It keeps a copy of each frame that enqueueScene hands it (until releaseScene), answers
 * inferBlackFrame with the bounds of the frame's non-black area computed from the pixels, and
 * answers every other infer call with "nothing seen": a result object made by its no-argument
 * constructor, so its fields hold their Java defaults (no hall, no small map, no radar
 * elements, ...). setTemplate and removeBlackFrame keep nothing.
 *
 * Built by tools/build-native.sh into target/native/libpubg.so.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define MAX_FRAMES 16
/* a pixel whose red, green and blue are all at or below this counts as black */
#define BLACK_LEVEL 16

typedef struct {
  char *id;
  int width;
  int height;
  uint8_t *rgba; /* width * height * 4 bytes, R G B A */
} Frame;

static Frame frames[MAX_FRAMES];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int find_frame(const char *id) {
  for (int i = 0; i < MAX_FRAMES; i++) {
    if (frames[i].id != NULL && strcmp(frames[i].id, id) == 0) return i;
  }
  return -1;
}

static void free_frame(int i) {
  free(frames[i].id);
  free(frames[i].rgba);
  memset(&frames[i], 0, sizeof(Frame));
}

static jint get_int_field(JNIEnv *env, jobject obj, const char *name) {
  jclass cls = (*env)->GetObjectClass(env, obj);
  jfieldID f = (*env)->GetFieldID(env, cls, name, "I");
  (*env)->DeleteLocalRef(env, cls);
  return f == NULL ? 0 : (*env)->GetIntField(env, obj, f);
}

static jobject get_object_field(JNIEnv *env, jobject obj, const char *name, const char *sig) {
  jclass cls = (*env)->GetObjectClass(env, obj);
  jfieldID f = (*env)->GetFieldID(env, cls, name, sig);
  (*env)->DeleteLocalRef(env, cls);
  return f == NULL ? NULL : (*env)->GetObjectField(env, obj, f);
}

/* Copies an android.graphics.Bitmap's pixels (through Bitmap.getPixels) as RGBA. */
static uint8_t *copy_bitmap(JNIEnv *env, jobject bitmap, int *w, int *h) {
  jclass cls = (*env)->GetObjectClass(env, bitmap);
  jmethodID getWidth = (*env)->GetMethodID(env, cls, "getWidth", "()I");
  jmethodID getHeight = (*env)->GetMethodID(env, cls, "getHeight", "()I");
  jmethodID getPixels = (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V");
  (*env)->DeleteLocalRef(env, cls);
  if (getWidth == NULL || getHeight == NULL || getPixels == NULL) return NULL;
  *w = (*env)->CallIntMethod(env, bitmap, getWidth);
  *h = (*env)->CallIntMethod(env, bitmap, getHeight);
  if (*w <= 0 || *h <= 0) return NULL;
  jintArray arr = (*env)->NewIntArray(env, *w * *h);
  if (arr == NULL) return NULL;
  (*env)->CallVoidMethod(env, bitmap, getPixels, arr, 0, *w, 0, 0, *w, *h);
  if ((*env)->ExceptionCheck(env)) {
    (*env)->DeleteLocalRef(env, arr);
    return NULL;
  }
  uint8_t *rgba = malloc((size_t) *w * *h * 4);
  jint *argb = (*env)->GetIntArrayElements(env, arr, NULL);
  if (rgba != NULL && argb != NULL) {
    for (long i = 0; i < (long) *w * *h; i++) {
      uint32_t c = (uint32_t) argb[i];
      rgba[i * 4] = (c >> 16) & 0xFF;
      rgba[i * 4 + 1] = (c >> 8) & 0xFF;
      rgba[i * 4 + 2] = c & 0xFF;
      rgba[i * 4 + 3] = (c >> 24) & 0xFF;
    }
  }
  if (argb != NULL) (*env)->ReleaseIntArrayElements(env, arr, argb, JNI_ABORT);
  (*env)->DeleteLocalRef(env, arr);
  if (argb == NULL) {
    free(rgba);
    return NULL;
  }
  return rgba;
}

/* Copies w * h RGBA pixels from a java.nio.ByteBuffer (direct, or backed by an array). */
static uint8_t *copy_buffer(JNIEnv *env, jobject buffer, int w, int h) {
  size_t need = (size_t) w * h * 4;
  if (w <= 0 || h <= 0) return NULL;
  uint8_t *rgba = malloc(need);
  if (rgba == NULL) return NULL;
  uint8_t *addr = (*env)->GetDirectBufferAddress(env, buffer);
  if (addr != NULL) {
    if ((*env)->GetDirectBufferCapacity(env, buffer) < (jlong) need) return free(rgba), NULL;
    memcpy(rgba, addr, need);
    return rgba;
  }
  jclass cls = (*env)->GetObjectClass(env, buffer);
  jmethodID hasArray = (*env)->GetMethodID(env, cls, "hasArray", "()Z");
  jmethodID array = (*env)->GetMethodID(env, cls, "array", "()[B");
  jmethodID arrayOffset = (*env)->GetMethodID(env, cls, "arrayOffset", "()I");
  (*env)->DeleteLocalRef(env, cls);
  if (!(*env)->CallBooleanMethod(env, buffer, hasArray)) return free(rgba), NULL;
  jbyteArray bytes = (*env)->CallObjectMethod(env, buffer, array);
  jint offset = (*env)->CallIntMethod(env, buffer, arrayOffset);
  if ((*env)->ExceptionCheck(env) || bytes == NULL
      || (*env)->GetArrayLength(env, bytes) - offset < (jsize) need) {
    (*env)->ExceptionClear(env);
    return free(rgba), NULL;
  }
  (*env)->GetByteArrayRegion(env, bytes, offset, (jsize) need, (jbyte *) rgba);
  (*env)->DeleteLocalRef(env, bytes);
  return rgba;
}

/* Makes an object of the given class with its no-argument constructor: "nothing seen". */
static jobject nothing_seen(JNIEnv *env, const char *className) {
  jclass cls = (*env)->FindClass(env, className);
  if (cls == NULL) return NULL;
  jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "()V");
  jobject obj = init == NULL ? NULL : (*env)->NewObject(env, cls, init);
  (*env)->DeleteLocalRef(env, cls);
  return obj;
}

JNIEXPORT jint JNICALL Java_com_tordabex_pubg_Pubg_enqueueScene(JNIEnv *env, jclass clazz, jobject scene) {
  if (scene == NULL) return -1;
  jstring jid = get_object_field(env, scene, "identity", "Ljava/lang/String;");
  if (jid == NULL) return -1;
  int w = get_int_field(env, scene, "width");
  int h = get_int_field(env, scene, "height");
  uint8_t *rgba = NULL;
  if (get_int_field(env, scene, "imageMode") == 0) {
    jobject bitmap = get_object_field(env, scene, "bitmap", "Landroid/graphics/Bitmap;");
    if (bitmap != NULL) rgba = copy_bitmap(env, bitmap, &w, &h);
  } else {
    jobject buffer = get_object_field(env, scene, "byteBuffer", "Ljava/nio/ByteBuffer;");
    if (buffer != NULL) rgba = copy_buffer(env, buffer, w, h);
  }
  if (rgba == NULL) return -1;

  const char *id = (*env)->GetStringUTFChars(env, jid, NULL);
  jint code = -1;
  pthread_mutex_lock(&lock);
  int slot = find_frame(id);
  if (slot >= 0) free_frame(slot);
  for (int i = 0; i < MAX_FRAMES && slot < 0; i++) {
    if (frames[i].id == NULL) slot = i;
  }
  /* with no free slot the queue refuses the scene (-1) */
  if (slot >= 0) {
    frames[slot].id = strdup(id);
    frames[slot].width = w;
    frames[slot].height = h;
    frames[slot].rgba = rgba;
    rgba = NULL;
    code = 0;
  }
  pthread_mutex_unlock(&lock);
  (*env)->ReleaseStringUTFChars(env, jid, id);
  free(rgba);
  return code;
}

JNIEXPORT void JNICALL Java_com_tordabex_pubg_Pubg_releaseScene(JNIEnv *env, jclass clazz, jstring jid) {
  if (jid == NULL) return;
  const char *id = (*env)->GetStringUTFChars(env, jid, NULL);
  pthread_mutex_lock(&lock);
  int i = find_frame(id);
  if (i >= 0) free_frame(i);
  pthread_mutex_unlock(&lock);
  (*env)->ReleaseStringUTFChars(env, jid, id);
}

JNIEXPORT void JNICALL Java_com_tordabex_pubg_Pubg_setTemplate(JNIEnv *env, jclass clazz, jobject mask,
    jobject good, jobject amb1, jobject amb2, jobject amb3) {
}

JNIEXPORT jobject JNICALL Java_com_tordabex_pubg_Pubg_inferBlackFrame(JNIEnv *env, jclass clazz, jstring jid) {
  jobject event = nothing_seen(env, "com/tordabex/titan/events/BlackFrameEvent");
  if (event == NULL || jid == NULL) return event;
  int left = -1, top = -1, right = -1, bottom = -1, width = 0;
  const char *id = (*env)->GetStringUTFChars(env, jid, NULL);
  pthread_mutex_lock(&lock);
  int i = find_frame(id);
  if (i >= 0) {
    Frame *f = &frames[i];
    width = f->width;
    for (int y = 0; y < f->height; y++) {
      const uint8_t *p = f->rgba + (size_t) y * f->width * 4;
      for (int x = 0; x < f->width; x++, p += 4) {
        if (p[0] > BLACK_LEVEL || p[1] > BLACK_LEVEL || p[2] > BLACK_LEVEL) {
          if (left < 0 || x < left) left = x;
          if (x > right) right = x;
          if (top < 0) top = y;
          bottom = y;
        }
      }
    }
  }
  pthread_mutex_unlock(&lock);
  (*env)->ReleaseStringUTFChars(env, jid, id);

  jclass cls = (*env)->GetObjectClass(env, event);
  jfieldID fw = (*env)->GetFieldID(env, cls, "imageWidth", "I");
  jfieldID fc = (*env)->GetFieldID(env, cls, "coordinate", "Landroid/graphics/Rect;");
  (*env)->DeleteLocalRef(env, cls);
  if (fw == NULL || fc == NULL) return NULL;
  (*env)->SetIntField(env, event, fw, width);
  if (left >= 0) { /* Rect's right and bottom are exclusive */
    jclass rectCls = (*env)->FindClass(env, "android/graphics/Rect");
    if (rectCls == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, rectCls, "<init>", "(IIII)V");
    jobject rect = (*env)->NewObject(env, rectCls, init, left, top, right + 1, bottom + 1);
    (*env)->SetObjectField(env, event, fc, rect);
  }
  return event;
}

JNIEXPORT void JNICALL Java_com_tordabex_pubg_Pubg_removeBlackFrame(JNIEnv *env, jclass clazz, jstring jid) {
}

#define NOTHING_SEEN(name, cls, ...) \
  JNIEXPORT jobject JNICALL Java_com_tordabex_pubg_Pubg_##name(JNIEnv *env, jclass clazz, jstring frameID, ##__VA_ARGS__) { \
    return nothing_seen(env, "com/tordabex/pubg/events/" cls); \
  }

NOTHING_SEEN(inferGameOver, "PubgGameOver", jobject assets, jstring model, jstring labels)
NOTHING_SEEN(inferRadarCV, "PubgRadarCV", jobject rect)
NOTHING_SEEN(inferRadarTF, "PubgRadarTF", jobject rect, jobject cv, jobject assets, jstring model, jstring labels)
NOTHING_SEEN(inferGameHall, "PubgGameHall")
NOTHING_SEEN(inferWatchWar, "PubgInGameWatchWar", jobject assets, jstring model, jstring labels)
NOTHING_SEEN(inferGameLobby, "PubgGameLobby", jobject assets, jstring model, jstring labels)
NOTHING_SEEN(inferGameIcon, "PubgInGameIcon", jobject assets, jstring model, jstring labels)
NOTHING_SEEN(inferGameBlood, "PubgInGameBlood", jobject assets, jstring model, jstring labels)
NOTHING_SEEN(inferGameFrontSight, "PubgFrontSight")
NOTHING_SEEN(inferGameOverReport, "PubgGameOverReport")
NOTHING_SEEN(inferSmallMapCV, "PubgSmallMapCV", jobject rect, jobject assets, jstring model, jstring labels)
NOTHING_SEEN(inferBigMapZoom, "PubgBigMapZoomPoint")
NOTHING_SEEN(inferBigMapCV, "PubgBigMapCV", jobject rect)
NOTHING_SEEN(inferBigMapTF, "PubgBigMapTF", jobject rect, jobject assets, jstring model, jstring labels)
NOTHING_SEEN(inferGamerAngle, "PubgGamerAngleCV", jobject rect, jint gamerAngle)
