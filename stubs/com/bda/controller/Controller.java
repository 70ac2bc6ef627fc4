/*
 * Stand-in for the game controller SDK's Controller, empty so that MogaControllerHandler compiles.
 */
package com.bda.controller;

public class Controller
{
}
