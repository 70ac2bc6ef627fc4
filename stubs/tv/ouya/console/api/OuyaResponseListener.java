/*
 * Stand-in for the OUYA console store API: the listener that each store request answers.
 */
package tv.ouya.console.api;

import android.os.Bundle;

public interface OuyaResponseListener<T>
{
    void onSuccess( T result );

    void onFailure( int errorCode, String errorMessage, Bundle errorBundle );

    void onCancel();
}
