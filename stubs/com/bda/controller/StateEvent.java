/*
 * Stand-in for the game controller SDK's StateEvent, empty so that MogaControllerHandler compiles.
 */
package com.bda.controller;

public class StateEvent
{
}
