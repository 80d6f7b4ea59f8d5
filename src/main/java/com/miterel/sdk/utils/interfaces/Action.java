/*
 * A generic callback that takes a P argument and returns an R result.
 */
package com.miterel.sdk.utils.interfaces;

public interface Action<R, P> {

    R call(P arg);

}
