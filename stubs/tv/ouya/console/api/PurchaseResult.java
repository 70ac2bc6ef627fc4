/*
 * Stand-in for the OUYA console store API: the answer to a paid purchase request.
 */
package tv.ouya.console.api;

public class PurchaseResult
{
    private final String mOrderId;
    private final String mProductIdentifier;

    public PurchaseResult( String orderId, String productIdentifier )
    {
        mOrderId = orderId;
        mProductIdentifier = productIdentifier;
    }

    public String getOrderId()
    {
        return mOrderId;
    }

    public String getProductIdentifier()
    {
        return mProductIdentifier;
    }
}
