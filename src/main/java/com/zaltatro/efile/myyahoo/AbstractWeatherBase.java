/*
 * Empty abstract base class with no members, so it adds no behaviour.
 */
package com.zaltatro.efile.myyahoo;

public abstract class AbstractWeatherBase {
}
