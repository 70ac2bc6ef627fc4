/*
 * Stand-in for the OUYA console store API: a listener that ignores cancellation.
 */
package tv.ouya.console.api;

public abstract class CancelIgnoringOuyaResponseListener<T> implements OuyaResponseListener<T>
{
    @Override
    public void onCancel()
    {
    }
}
