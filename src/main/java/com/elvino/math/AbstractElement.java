/*
 * Abstract subclass of BaseElement that declares no members of its own.
 */
package com.elvino.math;

public abstract class AbstractElement extends BaseElement {}
