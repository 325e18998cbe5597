/*
 * Empty final class with no fields or methods, only an implicit constructor.
 */
package com.ixvenex.poker;

public final class ServiceModuleStub {
}
