/*
 * Empty final class with no members, state or behaviour of its own.
 */
package com.ixvenex.poker;

public final class ActivityModuleStubN {
}
