/*
 * Stand-in for the OUYA console store API: a product to request, with a fresh order id for each one made.
 */
package tv.ouya.console.api;

import java.util.UUID;

public class Purchasable
{
    private final String mProductId;
    private final String mOrderId = UUID.randomUUID().toString();

    public Purchasable( String productId )
    {
        mProductId = productId;
    }

    public String getProductId()
    {
        return mProductId;
    }

    public String getOrderId()
    {
        return mOrderId;
    }
}
