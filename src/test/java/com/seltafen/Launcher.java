package com.seltafen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs an activity in Robolectric the way Android starts it. With no argument it is
 * the launcher activity that the manifest names; an argument names another activity class.
 */
@RunWith( RobolectricTestRunner.class )
public class Launcher
{
    public static void main( String[] args )
    {
        if ( args.length > 0 )
        {
            System.setProperty( "launcher.activity", args[0] );
        }
        Result result = JUnitCore.runClasses( Launcher.class );
        for ( Failure failure : result.getFailures() )
        {
            System.out.println( failure.getTrace() );
        }
        System.exit( result.wasSuccessful() ? 0 : 1 );
    }

    @Test
    public void start() throws Exception
    {
        ShadowLog.stream = System.out;
        ShadowProcess.setPid( (int) ProcessHandle.current().pid() );
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty( "launcher.activity" );
        Intent intent = name == null
                ? context.getPackageManager().getLaunchIntentForPackage( context.getPackageName() )
                : new Intent().setClassName( context, name );
        Class<? extends Activity> activityClass = Class.forName( intent.getComponent().getClassName() ).asSubclass( Activity.class );
        stop( launch( activityClass, intent ) );
    }

    /**
     * Creates, starts and resumes the activity, then lets the loopers run.
     */
    public static <T extends Activity> ActivityController<T> launch( Class<T> activityClass, Intent intent )
    {
        ActivityController<T> controller = Robolectric.buildActivity( activityClass, intent ).create().start().resume();
        runLoopers();
        return controller;
    }

    /**
     * Pauses, stops and destroys the activity, unless it is gone already.
     */
    public static void stop( ActivityController<?> controller )
    {
        if ( controller != null && !controller.get().isDestroyed() )
        {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Lets the main looper and the GL thread run until both are idle.
     */
    public static void runLoopers()
    {
        for ( int i = 0; i < 3; i++ )
        {
            for ( Looper looper : ShadowLooper.getAllLoopers() )
            {
                shadowOf( looper ).idle();
            }
        }
    }
}
