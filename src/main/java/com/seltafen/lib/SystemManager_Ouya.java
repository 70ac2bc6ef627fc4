/*
 * Gives the same static methods as SystemManager, with staticOpenURL left empty so no intent is
 * started, while staticGetCurrentLocale logs the default locale and returns its language.
 */
package com.seltafen.lib;

import android.util.Log;

import java.util.Locale;

@SuppressWarnings("unused")
public class SystemManager_Ouya
{
    public static void staticOpenURL( String url )
    {
        // Does nothing on OUYA.
    }

    public static String staticGetCurrentLocale()
    {
        Locale current = Locale.getDefault();
        Log.d( "Locale", "Country=" + current.getDisplayCountry() );

        Log.d( "Locale", "DisplayCountry=" + current.getDisplayCountry() );
        Log.d( "Locale", "ISO3Country=" + current.getISO3Country() );

        Log.d( "Locale", "Language=" + current.getLanguage() );
        Log.d( "Locale", "DisplayLanguage=" + current.getDisplayLanguage() );
        Log.d( "Locale", "ISO3Language=" + current.getISO3Language() );

        // The language code, for example "fr"; country values are only logged.
        return current.getLanguage();
    }
}
