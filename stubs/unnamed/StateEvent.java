/*
 * Stand-in for the game controller SDK's StateEvent, empty so that MogaControllerHandler compiles.
 */
package unnamed;

public class StateEvent
{
}
