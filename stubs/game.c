/*
 * Stand-in for the game's native library, libgame.so: the game's C++ core is not here. It
 * exports the native methods that the Java code declares and reports what it is told through
 * android.util.Log, tag "game".
 */
#include <jni.h>
#include <stdio.h>

static void logInfo( JNIEnv *env, const char *message, jstring detail )
{
    jclass log = (*env)->FindClass( env, "android/util/Log" );
    jmethodID i = (*env)->GetStaticMethodID( env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I" );
    const char *chars = (*env)->GetStringUTFChars( env, detail, NULL );
    char text[512];
    snprintf( text, sizeof text, "%s %s", message, chars );
    (*env)->ReleaseStringUTFChars( env, detail, chars );
    (*env)->CallStaticIntMethod( env, log, i, (*env)->NewStringUTF( env, "game" ), (*env)->NewStringUTF( env, text ) );
}

JNIEXPORT void JNICALL Java_com_seltafen_lib_OuyaStore_onNativePurchased( JNIEnv *env, jclass clazz, jstring product_id )
{
    logInfo( env, "onNativePurchased", product_id );
}
