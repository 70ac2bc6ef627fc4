/*
 * Stand-in for the game controller SDK's KeyEvent, empty so that MogaControllerHandler compiles.
 */
package unnamed;

public class KeyEvent
{
}
