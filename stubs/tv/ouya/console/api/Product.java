/*
 * Stand-in for the OUYA console store API: a product of the store's product list.
 */
package tv.ouya.console.api;

public class Product
{
    private final String mIdentifier;
    private final String mName;
    private final String mFormattedPrice;

    public Product( String identifier, String name, String formattedPrice )
    {
        mIdentifier = identifier;
        mName = name;
        mFormattedPrice = formattedPrice;
    }

    public String getIdentifier()
    {
        return mIdentifier;
    }

    public String getName()
    {
        return mName;
    }

    public String getFormattedPrice()
    {
        return mFormattedPrice;
    }
}
