package com.seltafen.lib;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressWarnings("unused")
public class IFBActivity extends Cocos2dxActivity
{
    /**
     * The constructor and every method in this class always throw Error, so this activity can't be
     * created or launched.
     */
    public IFBActivity()
    {
        throw new Error( "Unresolved compilation problems: \n" + 
				"	The import com.bda cannot be resolved\n" + 
				"	The import com.flurry cannot be resolved\n" + 
				"	FlurryAgent cannot be resolved\n" + 
				"	FlurryAgent cannot be resolved\n" + 
				"	FlurryAgent cannot be resolved\n" + 
				"" );
    }

    /**
     * SystemManager.staticOpenURL starts its intent through this static field. No code in this
     * class assigns it.
     */
    static IFBActivity mContext;
    MogaControllerHandler mMogaController;

    static boolean mGameServicesSignedIn;
    static boolean mDebugLog;
    static String mDebugTag;
    /**
     * Every call throws Error, so nothing is ever logged through it.
     */
    protected static void debugLog(String s)
    {
        throw new Error( "Unresolved compilation problem: \n" +
        		"" );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        throw new Error( "Unresolved compilation problem: \n" +
        		"" );
    }

    @Override
    protected void onDestroy()
    {
        throw new Error( "Unresolved compilation problem: \n" +
        		"" );
    }

    @Override
    protected void onResume()
    {
        throw new Error( "Unresolved compilation problem: \n" +
        		"" );
    }

    @Override
    protected void onPause()
    {
        throw new Error( "Unresolved compilation problem: \n" +
        		"" );
    }

    @Override
    public void onStart()
    {
        throw new Error( "Unresolved compilation problems: \n" + 
        		"	FlurryAgent cannot be resolved\n" + 
        		"	FlurryAgent cannot be resolved\n" + 
        		"" );
    }

    @Override
    public void onStop()
    {
        throw new Error( "Unresolved compilation problem: \n" + 
        		"	FlurryAgent cannot be resolved\n" + 
        		"" );
    }

    /**
     * This static exit entry point throws Error, just like exitActivity.
     */
    public static void staticExitActivity()
    {
        throw new Error( "Unresolved compilation problem: \n" +
        		"" );
    }

    public void exitActivity()
    {
        throw new Error( "Unresolved compilation problem: \n" +
        		"" );
    }
}
