/*
 * Stand-in for the game controller SDK's Controller, empty so that MogaControllerHandler compiles.
 */
package unnamed;

public class Controller
{
}
