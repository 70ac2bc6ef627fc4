/*
 * Static helpers: staticOpenURL starts an ACTION_VIEW intent from IFBActivity's current activity,
 * and staticGetCurrentLocale logs details of the default locale and returns its language code.
 */
package com.seltafen.lib;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

@SuppressWarnings("unused")
public class SystemManager {

  public static void staticOpenURL(String url) {
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    // IFBActivity.onCreate must have run so that mContext is set.
    IFBActivity.mContext.startActivity(i);
  }

  public static String staticGetCurrentLocale() {
    Locale current = Locale.getDefault();
    Log.d("Locale", "Country=" + current.getDisplayCountry());

    Log.d("Locale", "DisplayCountry=" + current.getDisplayCountry());
    Log.d("Locale", "ISO3Country=" + current.getISO3Country());

    Log.d("Locale", "Language=" + current.getLanguage());
    Log.d("Locale", "DisplayLanguage=" + current.getDisplayLanguage());
    Log.d("Locale", "ISO3Language=" + current.getISO3Language());

    // Returns the language code, for example "en", not the country.
    return current.getLanguage();
  }
}
