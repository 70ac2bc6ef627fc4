/*
 * Checks the shared library activity under Robolectric: URL opening, locale lookup, the debug log
 * switch, exit, and the analytics session that follows the activity's lifecycle. Static state that
 * a test changes, the default locale and the debug flag, is restored in a finally block so later
 * tests see the usual values. Flurry's session state changes over time rather than at once, so
 * sessionActiveWithin polls it while running the loopers.
 */
package com.seltafen.lib;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.flurry.android.FlurryAgent;
import com.seltafen.Launcher;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
public class IFBActivityTest
{
    private ActivityController<IFBActivity> mController;

    private IFBActivity start()
    {
        mController = Launcher.launch( IFBActivity.class, null );
        return mController.get();
    }

    @After
    public void destroy()
    {
        Launcher.stop( mController );
    }

    /**
     * Polls every 100 ms, idling the loopers between polls, until the session state equals active
     * or millis pass; 2000 allows about 20 polls. The result comes from one last check, so a state
     * reached just at the deadline still counts.
     */
    private static boolean sessionActiveWithin( boolean active, long millis ) throws InterruptedException
    {
        long end = System.currentTimeMillis() + millis;
        while ( FlurryAgent.isSessionActive() != active && System.currentTimeMillis() < end )
        {
            Thread.sleep( 100 );
            Launcher.runLoopers();
        }
        return FlurryAgent.isSessionActive() == active;
    }

    @Test
    public void openUrlStartsAViewIntentExceptOnOuya()
    {
        IFBActivity activity = start();
        SystemManager_Ouya.staticOpenURL( "http://example.com/game" );
        // getNextStartedActivity takes the intent off the queue, so null here shows the OUYA
        // variant started nothing, and the next call is checked on its own.
        assertNull( shadowOf( activity ).getNextStartedActivity() );
        SystemManager.staticOpenURL( "http://example.com/game" );
        Intent intent = shadowOf( activity ).getNextStartedActivity();
        assertEquals( Intent.ACTION_VIEW, intent.getAction() );
        assertEquals( Uri.parse( "http://example.com/game" ), intent.getData() );
    }

    @Test
    public void currentLocaleIsTheDefaultLanguageCode()
    {
        Locale saved = Locale.getDefault();
        Locale.setDefault( Locale.GERMANY );
        try
        {
            // GERMANY's language code is de; the country part is not part of the answer.
            assertEquals( "de", SystemManager.staticGetCurrentLocale() );
            assertEquals( "de", SystemManager_Ouya.staticGetCurrentLocale() );
        }
        finally
        {
            Locale.setDefault( saved );
        }
    }

    @Test
    public void analyticsEventIsLoggedInTheStartedSession() throws Exception
    {
        start();
        assertTrue( sessionActiveWithin( true, 2000 ) );
        // No assertion follows: the test passes as long as logging the event in the active session
        // does not throw.
        AnalyticsHandler_Flurry.staticLogEvent( "level_complete" );
    }

    @Test
    public void lifecycleSetsTheContextAndRunsTheFlurrySession() throws Exception
    {
        // Built by hand, not through launch, to check that create alone sets mContext before the
        // session starts.
        mController = Robolectric.buildActivity( IFBActivity.class ).create();
        assertSame( mController.get(), IFBActivity.mContext );
        mController.start();
        assertTrue( sessionActiveWithin( true, 2000 ) );
        // The activity is stopped but not destroyed, so the session has to close on Flurry's own
        // timing.
        mController.resume().pause().stop();
        // Flurry ends a session once the app has been away for its continue-session time, 10 s.
        assertTrue( sessionActiveWithin( false, 20000 ) );
    }

    @Test
    public void exitFinishesTheRunningActivity()
    {
        IFBActivity activity = start();
        IFBActivity.staticExitActivity();
        // Idling the main looper lets any work the exit call posted run before isFinishing is
        // read.
        shadowOf( Looper.getMainLooper() ).idle();
        assertTrue( activity.isFinishing() );
    }

    @Test
    public void debugLogLogsOnlyWhenOn()
    {
        // A fixed tag lets the logs be found; the flag is static, so the finally block turns it
        // off again for later tests.
        IFBActivity.mDebugTag = "IFB";
        try
        {
            IFBActivity.debugLog( "off" );
            IFBActivity.mDebugLog = true;
            IFBActivity.debugLog( "on" );
        }
        finally
        {
            IFBActivity.mDebugLog = false;
        }
        // Only the message written while the flag was on may appear.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag( "IFB" );
        assertEquals( 1, logs.size() );
        assertEquals( "on", logs.get( 0 ).msg );
    }
}
