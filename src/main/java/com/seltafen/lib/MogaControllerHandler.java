/*
 * Declares a handler built around a controller library's Controller and its KeyEvent, MotionEvent
 * and StateEvent callbacks. It has lifecycle methods named like an Activity's (onCreate,
 * onDestroy, onResume, onPause) and static methods that take a key code and action, or an x and y
 * pair. As shown, the constructor and every method throw java.lang.Error as soon as they run. So
 * no instance can be built, no method returns normally, and the fields keep their default values.
 */
package com.seltafen.lib;

import android.app.Activity;

import com.bda.controller.Controller;
import com.bda.controller.KeyEvent;
import com.bda.controller.MotionEvent;
import com.bda.controller.StateEvent;

@SuppressWarnings("unused")
public class MogaControllerHandler
{
    /**
     * Building an instance throws Error, so a caller that constructs one is ended at that point.
     */
    public MogaControllerHandler()
    {
        throw new Error( "Unresolved compilation problems: \n" + 
        		"	The import com.bda cannot be resolved\n" + 
        		"	The import com.bda cannot be resolved\n" + 
        		"	The import com.bda cannot be resolved\n" + 
        		"	The import com.bda cannot be resolved\n" + 
        		"	The import com.bda cannot be resolved\n" + 
        		"	ControllerListener cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	KeyEvent cannot be resolved to a type\n" + 
        		"	KeyEvent cannot be resolved to a variable\n" + 
        		"	MotionEvent cannot be resolved to a type\n" + 
        		"	MotionEvent cannot be resolved to a variable\n" + 
        		"	MotionEvent cannot be resolved to a variable\n" + 
        		"	StateEvent cannot be resolved to a type\n" + 
        		"" );
    }
    
    /**
     * These static fields are separate from IFBActivity's fields of the same names, so setting
     * IFBActivity.mDebugLog or mDebugTag has no effect here.
     */
    static boolean mDebugLog;
    static String mDebugTag;
    /**
     * Throws Error instead of logging, so any member that called it would be ended too.
     */
    protected static void debugLog( String s )
    {
        throw new Error( "Unresolved compilation problem: \n" +
        		"" );
    }
    

    /**
     * Per-instance fields that start as null; mContext is a plain Activity, unlike IFBActivity's
     * static field of the same name.
     */
    Activity mContext;
    Controller mController;

    /**
     * Takes the host Activity as a parameter because this class extends Object and has no
     * lifecycle of its own, so a host would have to call it from its own onCreate; as shown it
     * throws Error.
     */
    protected void onCreate( Activity context )
    {
        throw new Error( "Unresolved compilation problems: \n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"" );
    }

    /**
     * Meant to be driven from the host's onDestroy; as shown it throws Error.
     */
    protected void onDestroy()
    {
        throw new Error( "Unresolved compilation problems: \n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"" );
    }

    /**
     * Meant to be driven from the host's onResume; as shown it throws Error.
     */
    protected void onResume()
    {
        throw new Error( "Unresolved compilation problems: \n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"" );
    }

    /**
     * Meant to be driven from the host's onPause; as shown it throws Error.
     */
    protected void onPause()
    {
        throw new Error( "Unresolved compilation problems: \n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"	Controller cannot be resolved to a type\n" + 
        		"" );
    }

    /**
     * Static, so it can be reached without an instance; as shown it throws Error for any keyCode
     * and action.
     */
    public static void onNativeKeyEvent( final int keyCode, int action )
    {
        throw new Error( "Unresolved compilation problem: \n" +
        		"" );
    }

    /**
     * KeyEvent, MotionEvent and StateEvent here are the types from com.bda.controller, not the
     * android.view ones. Changing the imports changes these method signatures.
     */
    public void onKeyEvent( KeyEvent event )
    {
        throw new Error( "Unresolved compilation problems: \n" + 
        		"	KeyEvent cannot be resolved to a type\n" + 
        		"	KeyEvent cannot be resolved to a variable\n" + 
        		"" );
    }

    /**
     * Static entry point taking an x and y pair; as shown it throws Error for any input.
     */
    public static void onNativeMotionEvent( final float x, final float y )
    {
        throw new Error( "Unresolved compilation problem: \n" +
        		"" );
    }

    public void onMotionEvent( MotionEvent event )
    {
        throw new Error( "Unresolved compilation problems: \n" + 
        		"	MotionEvent cannot be resolved to a type\n" + 
        		"	MotionEvent cannot be resolved to a variable\n" + 
        		"	MotionEvent cannot be resolved to a variable\n" + 
        		"" );
    }


    /**
     * Takes the controller library's StateEvent; as shown it throws Error.
     */
    public void onStateEvent( StateEvent event )
    {
        throw new Error( "Unresolved compilation problem: \n" + 
        		"	StateEvent cannot be resolved to a type\n" + 
        		"" );
    }
}
