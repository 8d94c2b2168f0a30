/*
 * Abstract class with no members.
 */
package com.zaltatro.efile.activity.services;

public abstract class ServiceEventHolder {
}
