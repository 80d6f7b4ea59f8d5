/*
 * Converts a value of type F into a value of type T.
 */
package com.miterel.sdk.utils.interfaces;

public interface Convertible<F, T> {

    T convert(F from);

}
