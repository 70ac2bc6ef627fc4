/*
 * Stand-in for the cocos2d-x engine's activity. It draws nothing; it only gives the game its
 * GL thread, a HandlerThread of its own, on which runOnGLThread runs each runnable.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

public class Cocos2dxActivity extends Activity
{
    private HandlerThread mGLThread;
    private Handler mGLHandler;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        mGLThread = new HandlerThread( "GLThread" );
        mGLThread.start();
        mGLHandler = new Handler( mGLThread.getLooper() );
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mGLThread.quitSafely();
    }

    public void runOnGLThread( Runnable runnable )
    {
        mGLHandler.post( runnable );
    }
}
