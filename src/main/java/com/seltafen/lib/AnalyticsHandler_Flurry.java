package com.seltafen.lib;

import com.flurry.android.FlurryAgent;

@SuppressWarnings("unused")
public class AnalyticsHandler_Flurry
{
    public AnalyticsHandler_Flurry()
    {
    }

    /**
     * Logs the event in the Flurry session that IFBActivity started.
     */
    public static void staticLogEvent(String event)
    {
        FlurryAgent.logEvent( event );
    }
}
