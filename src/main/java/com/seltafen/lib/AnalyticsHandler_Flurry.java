package com.seltafen.lib;

@SuppressWarnings("unused")
public class AnalyticsHandler_Flurry
{
    /**
     * The constructor always throws Error, so this class can't be instantiated, and staticLogEvent
     * also throws on every call.
     */
    public AnalyticsHandler_Flurry()
    {
        throw new Error( "Unresolved compilation problems: \n" + 
        		"	The import com.flurry cannot be resolved\n" + 
        		"	FlurryAgent cannot be resolved\n" + 
        		"" );
    }

    public static void staticLogEvent(String event)
    {
        throw new Error( "Unresolved compilation problem: \n" + 
        		"	FlurryAgent cannot be resolved\n" + 
        		"" );
    }
}
