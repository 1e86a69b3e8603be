package com.google.android.ump;

/**
 * Stand-in for the consent SDK's callbacks that take one value: the loaded form, or an error.
 */
public interface Listener<T> {
    void onResult(T value);
}
