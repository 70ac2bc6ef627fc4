package com.seltafen.lib;

import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressWarnings("unused")
public class IFBActivity extends Cocos2dxActivity
{
    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    public IFBActivity()
    {
    }

    /**
     * SystemManager.staticOpenURL starts its intent through this static field, which onCreate
     * sets to the running activity.
     */
    static IFBActivity mContext;
    MogaControllerHandler mMogaController;

    static boolean mGameServicesSignedIn;
    static boolean mDebugLog;
    static String mDebugTag;
    /**
     * Logs under mDebugTag, only when mDebugLog is on.
     */
    protected static void debugLog(String s)
    {
        if ( mDebugLog )
        {
            Log.d( mDebugTag, s );
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        mContext = this;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        new FlurryAgent.Builder().build( this, FLURRY_API_KEY );
        // Flurry ignores session calls made with an Activity, so they are made with the application.
        FlurryAgent.onStartSession( getApplicationContext() );
    }

    @Override
    public void onStop()
    {
        FlurryAgent.onEndSession( getApplicationContext() );
        super.onStop();
    }

    /**
     * The native game calls this static exit entry point; the running activity closes itself.
     */
    public static void staticExitActivity()
    {
        mContext.exitActivity();
    }

    public void exitActivity()
    {
        runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                finish();
            }
        } );
    }
}
