/*
 * Defines a class that declares no properties or methods.
 */
package com.ixvenex.poker.model

class MainModelRequest {
}
