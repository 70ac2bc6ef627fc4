package com.seltafen.abitofafistofawesome;

import android.content.Intent;
import android.os.Bundle;

import com.seltafen.lib.OuyaStore;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

import tv.ouya.console.api.Purchasable;

/**
 * Activity that owns the store lifecycle: the store is set up in onCreate, fed every activity
 * result, and shut down in onDestroy.
 */
public class abitofafistofawesome extends Cocos2dxActivity {
	
	public static final String DEVELOPER_ID = "YOUR_DEVELOPER_ID";
	public static final String XIAOMI_APPLICATION_ID = "YOUR_XIAOMI_APPLICATION_ID";
	public static final String XIAOMI_APPLICATION_KEY = "YOUR_XIAOMI_APPLICATION_KEY";
    
    /**
     * Only the product IDs listed here are requested from the store, so purchaseProduct can find
     * only these IDs.
     */
    public static final List<Purchasable> PRODUCT_ID_LIST = Arrays.asList(
		new Purchasable( "fistofawesome_fullgame" )
	);
	
    static {
        // Loads the native "game" library once, when the class initialises and before onCreate
        // runs.
        System.loadLibrary("game");
    }
    
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
		
        // This should be called as early as possible (preferably in onCreate) to initialise the store with your application info.
		OuyaStore.getInstance().init( this, R.raw.key, DEVELOPER_ID, XIAOMI_APPLICATION_ID, XIAOMI_APPLICATION_KEY, PRODUCT_ID_LIST );
    }

    @Override
    protected void onDestroy() {
        // This should be called as late as possible (preferably in onDestroy) to cleanup the store
        OuyaStore.getInstance().shutdown();
        // The store shuts down before super.onDestroy, while the activity is still intact.
        super.onDestroy();
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Every result is passed on to the store, not only those with its own request codes.
        super.onActivityResult( requestCode, resultCode, data );
        // This should ALWAYS be called from your Activity to ensure that responses are handled correctly into the Store
        OuyaStore.getInstance().processActivityResult( requestCode, resultCode, data );
    }
}
