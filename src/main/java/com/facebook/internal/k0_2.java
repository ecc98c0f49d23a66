/*
 * Declares a final class with no members, so instances hold no state and offer no behavior.
 */
package com.facebook.internal;

public final class k0_2 {
}
