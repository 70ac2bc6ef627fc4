package com.seltafen.abitofafistofawesome;

import android.app.Activity;
import android.os.Bundle;

import com.seltafen.Launcher;
import com.seltafen.lib.OuyaStore;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import tv.ouya.console.api.CancelIgnoringOuyaResponseListener;
import tv.ouya.console.api.OuyaFacade;
import tv.ouya.console.api.Purchasable;
import tv.ouya.console.api.PurchaseResult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith( RobolectricTestRunner.class )
public class GameActivityTest
{
    private static final String FULL_GAME = "fistofawesome_fullgame";

    /**
     * Set by start so that destroy can stop the same activity; it stays null if a test never
     * starts one, which Launcher.stop accepts.
     */
    private ActivityController<abitofafistofawesome> mController;

    private abitofafistofawesome start()
    {
        mController = Launcher.launch( abitofafistofawesome.class, null );
        return mController.get();
    }

    @After
    public void destroy()
    {
        Launcher.stop( mController );
    }

    /**
     * Counts the log lines of one tag whose message matches exactly; tests assert 1, so a message
     * written twice fails as surely as one never written.
     */
    private static int logged( String tag, String message )
    {
        int count = 0;
        for ( ShadowLog.LogItem item : ShadowLog.getLogsForTag( tag ) )
        {
            if ( item.msg.equals( message ) )
            {
                count++;
            }
        }
        return count;
    }

    private static void buy( String product_id ) throws Exception
    {
        OuyaStore.staticPurchaseProduct( product_id );
        // The facade posts its answer to the main looper instead of calling back at once, so
        // without this idle the listener would not have run when the assertions look.
        Launcher.runLoopers();
    }

    @Test
    public void startSetsUpTheStoreAndCachesTheProductList() throws Exception
    {
        start();
        OuyaStore store = OuyaStore.getInstance();
        // The key must equal the raw bytes of the key resource, read relative to the working
        // directory, so the test has to run from the directory holding res.
        assertArrayEquals( Files.readAllBytes( Paths.get( "res/raw/key" ) ), store.mApplicationKey );
        assertEquals( "RSA", store.mPublicKey.getAlgorithm() );
        assertEquals( 1, logged( "Store", "OUYA_DEVELOPER_ID=" + abitofafistofawesome.DEVELOPER_ID ) );
        assertEquals( 1, logged( "Store", "XIAOMI_APPLICATION_ID=" + abitofafistofawesome.XIAOMI_APPLICATION_ID ) );
        assertTrue( OuyaFacade.getInstance().isInitialized() );
        // The facade builds one Product per requested identifier, so a size of 1 means the store
        // asked for the full game alone.
        assertEquals( 1, store.mProductList.size() );
        assertEquals( FULL_GAME, store.mProductList.get( 0 ).getIdentifier() );
        // With no purchase made before start, the store's receipt request finds none.
        assertEquals( 1, logged( "Store", "Found 0 existing receipt(s)" ) );
    }

    @Test
    public void receiptsRestorePurchasesAndTellTheNativeGame() throws Exception
    {
        // Paying is set and the purchase made before start, because the facade stores the receipt
        // as soon as the request is made; the store's receipt request at start then finds it, and
        // the listener can ignore the answer.
        OuyaFacade.getInstance().setPaying( true );
        OuyaFacade.getInstance().requestPurchase( null, new Purchasable( FULL_GAME ), new CancelIgnoringOuyaResponseListener<PurchaseResult>()
        {
            @Override
            public void onSuccess( PurchaseResult result )
            {
            }

            @Override
            public void onFailure( int errorCode, String errorMessage, Bundle errorBundle )
            {
            }
        } );
        start();
        assertEquals( 1, logged( "Store", "Found 1 existing receipt(s)" ) );
        assertTrue( OuyaStore.getInstance().isPurchased( FULL_GAME ) );
        // The restored receipt alone must reach the native game, and only once.
        assertEquals( 1, logged( "game", "onNativePurchased " + FULL_GAME ) );
    }

    @Test
    public void unpaidPurchaseIsOnlyLogged() throws Exception
    {
        start();
        buy( FULL_GAME );
        // Without setPaying the facade answers with a failure, which is logged under the Error tag
        // and neither credits the product nor reaches the game.
        assertEquals( 1, logged( "Error", "OuyaStore: Failed to purchase product: The purchase was not paid" ) );
        assertFalse( OuyaStore.getInstance().isPurchased( FULL_GAME ) );
        assertEquals( 0, ShadowLog.getLogsForTag( "game" ).size() );
    }

    @Test
    public void paidPurchaseIsCreditedOnceAndTellsTheNativeGame() throws Exception
    {
        start();
        OuyaFacade.getInstance().setPaying( true );
        buy( FULL_GAME );
        assertEquals( 1, logged( "Store", "Congrats you bought: " + FULL_GAME ) );
        assertTrue( OuyaStore.getInstance().isPurchased( FULL_GAME ) );
        assertEquals( 1, logged( "game", "onNativePurchased " + FULL_GAME ) );
    }

    @Test
    public void purchaseOfAProductNotInTheListIsOnlyLogged() throws Exception
    {
        start();
        OuyaFacade.getInstance().setPaying( true );
        // The facade pays for this identifier too, but it is not in the product list, so the store
        // must refuse to credit it.
        buy( "fistofawesome_unknown" );
        assertEquals( 1, logged( "Store", "Unable to find product 'fistofawesome_unknown'" ) );
        assertFalse( OuyaStore.getInstance().isPurchased( "fistofawesome_unknown" ) );
        assertEquals( 0, ShadowLog.getLogsForTag( "game" ).size() );
    }

    @Test
    public void isPurchasedAnswersPerProduct() throws Exception
    {
        start();
        assertFalse( OuyaStore.staticIsPurchased( FULL_GAME ) );
        OuyaFacade.getInstance().setPaying( true );
        buy( FULL_GAME );
        assertTrue( OuyaStore.staticIsPurchased( FULL_GAME ) );
        // Crediting one product leaves others unpurchased, so the answer is per identifier, not a
        // single flag.
        assertFalse( OuyaStore.staticIsPurchased( "fistofawesome_unknown" ) );
    }

    @Test
    public void activityResultsReachTheStoreAndDestroyShutsItDown()
    {
        abitofafistofawesome game = start();
        // The result must reach the facade, whose processActivityResult logs the request and
        // result codes; 7 is just a request code to look for.
        game.onActivityResult( 7, Activity.RESULT_OK, null );
        assertEquals( 1, logged( "OuyaFacade", "Activity result 7 " + Activity.RESULT_OK ) );
        OuyaStore store = OuyaStore.getInstance();
        // Destroyed here rather than by the @After method, which then finds the activity destroyed
        // and skips it.
        mController.pause().stop().destroy();
        assertNotSame( store, OuyaStore.getInstance() );
        // Shutdown clears the facade, so getInstance here builds a new one that has not been
        // initialised.
        assertFalse( OuyaFacade.getInstance().isInitialized() );
    }
}
