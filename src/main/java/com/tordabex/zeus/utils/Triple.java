/*
 * Mutable holder for three values of independent types, accessed through public fields.
 */
package com.tordabex.zeus.utils;

public class Triple<F, S, T> {
    public F first;
    public S second;
    public T third;
}
