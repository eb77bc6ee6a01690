/*
 * Declares an impression type that carries no fields at all.
 */
package com.dorvero.android.ads.common.vast;

public final class Impression {
}
