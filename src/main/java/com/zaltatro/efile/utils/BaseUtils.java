/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.zaltatro.efile.utils;

public abstract class BaseUtils {
}
