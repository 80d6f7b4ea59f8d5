package com.miterel.sdk.utils.interfaces;

/**
 * Unlike java.util.function.Consumer, accept may throw checked exceptions.
 */
public interface Consumer<T> {
    /**
     * Performs an operation on the provided resource.
     *
     * @param resource The resource.
     */
    void accept(T resource) throws Exception;
}
