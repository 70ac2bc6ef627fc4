/*
 * Stand-in for the game controller SDK's KeyEvent, empty so that MogaControllerHandler compiles.
 */
package com.bda.controller;

public class KeyEvent
{
}
