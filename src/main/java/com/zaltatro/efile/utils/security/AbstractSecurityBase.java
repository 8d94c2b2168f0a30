/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.zaltatro.efile.utils.security;

public abstract class AbstractSecurityBase {
}
