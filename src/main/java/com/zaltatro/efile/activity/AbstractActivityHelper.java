/*
 * Empty abstract class; it declares no fields or methods for subclasses to inherit.
 */
package com.zaltatro.efile.activity;

public abstract class AbstractActivityHelper {
}
