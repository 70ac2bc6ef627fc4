/*
 * Stand-in for the OUYA console store API: the record of a completed purchase.
 */
package tv.ouya.console.api;

public class Receipt
{
    private final String mIdentifier;
    private final String mFormattedPrice;

    public Receipt( String identifier, String formattedPrice )
    {
        mIdentifier = identifier;
        mFormattedPrice = formattedPrice;
    }

    public String getIdentifier()
    {
        return mIdentifier;
    }

    public String getFormattedPrice()
    {
        return mFormattedPrice;
    }
}
