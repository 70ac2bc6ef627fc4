/*
 * Stand-in for the game controller SDK's MotionEvent, empty so that MogaControllerHandler compiles.
 */
package com.bda.controller;

public class MotionEvent
{
}
