/*
 * Stand-in for the OUYA console store API's facade. This is no OUYA and reaches no store: it
 * answers each request on the main looper, as the store does. The product list holds a Product
 * for each requested identifier, the receipts are the purchases it has completed, and a purchase
 * is answered unpaid unless a test's own call to setPaying has set it to pay. Shutdown drops the
 * facade with everything it holds.
 */
package tv.ouya.console.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OuyaFacade
{
    private static final int ERROR_UNPAID = 2001;

    private static final String PRICE = "$0.00";

    private static OuyaFacade sInstance;

    private final Handler mMainHandler = new Handler( Looper.getMainLooper() );
    private final List<Receipt> mReceipts = new ArrayList<Receipt>();
    private boolean mInitialized;
    private boolean mPaying;

    public static OuyaFacade getInstance()
    {
        if ( sInstance == null )
        {
            sInstance = new OuyaFacade();
        }
        return sInstance;
    }

    public void init( Context context, Bundle developerInfo )
    {
        mInitialized = true;
    }

    public boolean isInitialized()
    {
        return mInitialized;
    }

    public boolean isRunningOnOUYASupportedHardware()
    {
        return false;
    }

    /**
     * Only tests call this, to have the purchases that follow paid.
     */
    public void setPaying( boolean paying )
    {
        mPaying = paying;
    }

    public void requestProductList( Context context, List<Purchasable> purchasables, final OuyaResponseListener<List<Product>> listener )
    {
        final List<Product> products = new ArrayList<Product>();
        for ( Purchasable purchasable : purchasables )
        {
            products.add( new Product( purchasable.getProductId(), purchasable.getProductId(), PRICE ) );
        }
        mMainHandler.post( new Runnable()
        {
            @Override
            public void run()
            {
                listener.onSuccess( products );
            }
        } );
    }

    public void requestReceipts( Context context, final OuyaResponseListener<Collection<Receipt>> listener )
    {
        final List<Receipt> receipts = new ArrayList<Receipt>( mReceipts );
        mMainHandler.post( new Runnable()
        {
            @Override
            public void run()
            {
                listener.onSuccess( receipts );
            }
        } );
    }

    public void requestPurchase( Activity activity, final Purchasable purchasable, final OuyaResponseListener<PurchaseResult> listener )
    {
        final boolean paid = mPaying;
        if ( paid )
        {
            mReceipts.add( new Receipt( purchasable.getProductId(), PRICE ) );
        }
        mMainHandler.post( new Runnable()
        {
            @Override
            public void run()
            {
                if ( paid )
                {
                    listener.onSuccess( new PurchaseResult( purchasable.getOrderId(), purchasable.getProductId() ) );
                }
                else
                {
                    listener.onFailure( ERROR_UNPAID, "The purchase was not paid", Bundle.EMPTY );
                }
            }
        } );
    }

    /**
     * The facade starts no activity for a result, so no result is its own.
     */
    public boolean processActivityResult( int requestCode, int resultCode, Intent data )
    {
        Log.d( "OuyaFacade", "Activity result " + requestCode + " " + resultCode );
        return false;
    }

    public void shutdown()
    {
        sInstance = null;
    }
}
