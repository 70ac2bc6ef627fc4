/*
 * Wraps the OUYA store API as a process-wide singleton. init loads an RSA public key from a raw
 * resource and packs the developer, Xiaomi and product ids into a Bundle for OuyaFacade. It then
 * requests the product list, which is cached in mProductList, and the existing receipts. A
 * purchase runs purchaseProduct, then getProductById, then requestPurchase, which records the
 * Product under its Purchasable's order id; the success callback removes that entry by the
 * result's order id and only then marks the product purchased. setPurchased adds the id to
 * mPurchases and notifies native code on the GL thread, and isPurchased reads the same set.
 */
package com.seltafen.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;

import tv.ouya.console.api.CancelIgnoringOuyaResponseListener;
import tv.ouya.console.api.OuyaFacade;
import tv.ouya.console.api.OuyaResponseListener;
import tv.ouya.console.api.Product;
import tv.ouya.console.api.Purchasable;
import tv.ouya.console.api.PurchaseResult;
import tv.ouya.console.api.Receipt;

@SuppressWarnings("unused")
public class OuyaStore
    {
    /**
     * Created lazily by getInstance; the static entry points dereference it directly, so
     * getInstance and init must have run since the last shutdown.
     */
    protected static OuyaStore mInstance = null;

    protected Cocos2dxActivity mContext = null;

    public byte[] mApplicationKey;
    public PublicKey mPublicKey = null;
    public List<Product> mProductList;

    /**
     * Maps each Purchasable's order id to the Product requested; every access synchronizes on the
     * map itself.
     */
    private final Map<String, Product> mOutstandingPurchaseRequests = new HashMap<String, Product>();
    /**
     * A LinkedHashSet keeps ids unique in insertion order; adding an id twice leaves one entry,
     * but setPurchased still notifies native code each time.
     */
    private final Set<String> mPurchases = new LinkedHashSet<String>();

    public static OuyaStore getInstance()
        {
        if (mInstance == null)
            {
            mInstance = new OuyaStore();
            }
        return mInstance;
        }

    /**
     * @param product_ids List< Purchasable > containing the products to request from the store
     */
    public void init(Cocos2dxActivity context, int key_id, String developer_id, String xiaomi_id, String xiaomi_key, List<Purchasable> product_ids)
        {
        mContext = context;
        Log.d("Store", "Initialising OUYA Store");

        Bundle developerInfo = new Bundle();

        // Must run before the putByteArray below because it fills mApplicationKey; if the resource
        // cannot be read, the field keeps its earlier value (null on a fresh instance) and that
        // value goes into the Bundle.
        initPublicKey(context, key_id);
        developerInfo.putString("tv.ouya.developer_id", developer_id);
        Log.d("Store", "OUYA_DEVELOPER_ID=" + developer_id);
        developerInfo.putByteArray("tv.ouya.developer_public_key", mApplicationKey);
        
        developerInfo.putString("com.xiaomi.app_id", xiaomi_id);
        Log.d("Store", "XIAOMI_APPLICATION_ID=" + xiaomi_id);
        developerInfo.putString("com.xiaomi.app_key", xiaomi_key);
        Log.d("Store", "XIAOMI_APPLICATION_KEY set");

        // Copies ids in list order; for example, a one-item Purchasable list becomes a one-element
        // String array.
        String[] productList = new String[product_ids.size()];
        int i = 0;
        for (Purchasable product : product_ids)
            {
            productList[i] = product.getProductId();
            Log.d("Store", "OUYA_PRODUCT_ID_LIST+=" + product.getProductId());
            i++;
            }
        developerInfo.putStringArray("tv.ouya.product_id_list", productList);

        // The facade is initialised with the Bundle before the product and receipt requests below
        // use it.
        OuyaFacade.getInstance().init(context, developerInfo);

        Log.d("OUYA", "OuyaFacade.isInitialized() = " + OuyaFacade.getInstance().isInitialized());
        Log.d("OUYA", "OuyaFacade.isRunningOnOUYASupportedHardware() = " + OuyaFacade.getInstance().isRunningOnOUYASupportedHardware());

        // The base class handles cancellation, so only success and failure are handled here.
        OuyaResponseListener<List<Product>> productListListener = new CancelIgnoringOuyaResponseListener<List<Product>>()
            {
            @Override
            public void onSuccess(List<Product> products)
            {
            Log.d("Store", "Found " + products.size() + " product(s)\n");

            // you must cache the products because you're allowing them to purchase the
            // product identifier and not the actual product itself.
            mProductList = products;

            for (Product p : products)
                {
                Log.d("Store", p.getIdentifier() + " - " + p.getName() + " costs " + p.getFormattedPrice());
                }
            }

        @Override
        public void onFailure(int errorCode, String errorMessage, Bundle errorBundle)
        {
            Log.d("Error", "OuyaStore: Failed to get products: " + errorMessage);
        }
        };

        Log.d("Store", "Requesting product list");
        // Results arrive through the listener, so mProductList stays null until onSuccess runs; a
        // purchaseProduct call before then finds no product.
        OuyaFacade.getInstance().requestProductList(mContext, product_ids, productListListener);

        updateExistingPurchases();
        }

    /**
     * It is recommended that you call this in your Activity's onDestroy event.
     * Shuts down the OUYA Facade.
     */
    public void shutdown()
        {
        OuyaFacade.getInstance().shutdown();
        // After this, getInstance builds a new instance with an empty purchase set and an empty
        // request map, so init must be called again.
        mInstance = null;
        }

    public void processActivityResult(int requestCode, int resultCode, Intent data)
        {
        OuyaFacade.getInstance().processActivityResult(requestCode, resultCode, data);
        }

    /**
     * Sets up our encryption key for receiving data from the store
     */
    protected void initPublicKey(Context context, int key_id)
        {
        try
            {
            InputStream inputStream = context.getResources().openRawResource(key_id);
            mApplicationKey = new byte[inputStream.available()];
            inputStream.read(mApplicationKey);
            inputStream.close();

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(mApplicationKey);
            // The resource must hold an X.509-encoded RSA public key; any failure while reading or
            // parsing is caught and logged, and mPublicKey keeps its earlier value.
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            mPublicKey = keyFactory.generatePublic(keySpec);
            }
        catch (Exception e)
            {
            Log.e("Store", "Unable to create encryption key", e);
            }
            }

    /**
     * Find our existing purchases
     */
    protected void updateExistingPurchases()
        {
        OuyaResponseListener<Collection<Receipt>> receiptListListener = new OuyaResponseListener<Collection<Receipt>>()
            {
            @Override
            public void onSuccess(Collection<Receipt> receipts)
            {
                Log.d("Store", "Found " + receipts.size() + " existing receipt(s)");
                for (Receipt r : receipts)
                    {
                    // Restored receipts go through setPurchased, so native code learns of them the
                    // same way it learns of new purchases.
                    setPurchased(r.getIdentifier());
                    Log.d("Store", r.getIdentifier() + " purchased for " + r.getFormattedPrice());
                    }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Bundle errorBundle)
            {
                Log.d("Error", "OuyaStore: Failed to get receipts: " + errorMessage);
            }

            @Override
            public void onCancel()
            {
                Log.d("Info", "Cancelled checking receipts");
            }
            };

        Log.d("Store", "Requesting existing receipts");
        OuyaFacade.getInstance().requestReceipts(mContext, receiptListListener);
        }

    public static void staticPurchaseProduct(String product_id) throws GeneralSecurityException, UnsupportedEncodingException, JSONException
        {
        mInstance.purchaseProduct(product_id);
        }

    public static boolean staticIsPurchased(String product_id) throws GeneralSecurityException, UnsupportedEncodingException, JSONException
        {
        return mInstance.isPurchased(product_id);
        }

    /**
     * Implemented in native code; in this class it is called only from the Runnable in
     * setPurchased.
     */
    public static native void onNativePurchased(String product_id);

    public void setPurchased(final String product_id)
        {
        mPurchases.add(product_id);
        // runOnGLThread hands the callback to the cocos2d-x GL thread; mContext must already be
        // set by init.
        mContext.runOnGLThread(new Runnable()
            {
            @Override
            public void run()
                {
                onNativePurchased(product_id);
                }
            });
        }

    /**
     * Reflects only receipts and purchases seen since the last init, so it returns false for an
     * owned product until the receipt request has completed.
     */
    public boolean isPurchased(String product_id)
        {
        return mPurchases.contains(product_id);
        }

    public void purchaseProduct(final String product_id) throws GeneralSecurityException, UnsupportedEncodingException, JSONException
        {
        Log.d("Store", "Attempting to purchase " + product_id);

        // must use the Product data returned by the PRODUCT IDENTIFIER LIST
        final Product product = getProductById(product_id);
        if (product == null)
            {
            Log.d("Store", "Unable to find product '" + product_id + "'");
            }
        else
            {
            OuyaResponseListener<PurchaseResult> purchaseListener = new OuyaResponseListener<PurchaseResult>()
                {

                @Override
                public void onSuccess(PurchaseResult result)
                    {
                    try
                        {
                        final Product storedProduct;
                        synchronized (mOutstandingPurchaseRequests)
                            {
                            // Looked up by order id rather than product id, so only a response to
                            // a request made by requestPurchase marks anything purchased; because
                            // the entry is removed, a repeated response for the same order finds
                            // nothing.
                            storedProduct = mOutstandingPurchaseRequests.remove(result.getOrderId());
                            }
                        if (storedProduct == null)
                            {
                            Log.d("Store", "No purchase outstanding for '" + result.getProductIdentifier() + "' orderID=" + result.getOrderId());
                            // Sends an unmatched result to this listener's own onFailure with
                            // error code 3004, which only logs it.
                            onFailure(3004, "No purchase outstanding for the given purchase request", Bundle.EMPTY);
                            }
                        else
                            {
                            setPurchased(storedProduct.getIdentifier());
                            Log.d("Store", "Congrats you bought: " + storedProduct.getName());
                            }
                        }
                    catch (Exception e)
                        {
                        Log.e("Store", "Your purchase failed.", e);
                        }
                    }

                @Override
                public void onFailure(int errorCode, String errorMessage, Bundle errorBundle)
                    {
                    Log.d("Error", "OuyaStore: Failed to purchase product: " + errorMessage);
                    }

                @Override
                public void onCancel()
                    {
                    Log.d("Store", "User cancelled purchase");
                    }
                };
            requestPurchase(product, purchaseListener);
            }
        }

    /**
     * Linear search by identifier; returns null while mProductList is unset, or when no product
     * matches, such as an id not passed to init.
     */
    Product getProductById(String product_id)
        {
        if (mProductList != null)
            {
            for (Product p : mProductList)
                {
                if (p.getIdentifier().equals(product_id))
                    {
                    return p;
                    }
                }
            }
        return null;
        }

    public void requestPurchase(Product product, OuyaResponseListener<PurchaseResult> purchaseListener)
        {
        // A new Purchasable supplies the order id used as the map key; the entry is stored before
        // the request so that onSuccess can find it.
        Purchasable purchasable = new Purchasable(product.getIdentifier());
        synchronized (mOutstandingPurchaseRequests)
            {
            mOutstandingPurchaseRequests.put(purchasable.getOrderId(), product);
            }
        Log.d("Store", "Requesting purchase for '" + product.getIdentifier() + "' orderID=" + purchasable.getOrderId());
        OuyaFacade.getInstance().requestPurchase(mContext, purchasable, purchaseListener);
        }
    }
