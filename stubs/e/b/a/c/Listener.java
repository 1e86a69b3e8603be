package e.b.a.c;

/**
 * Stand-in for the consent SDK's callbacks that take one value: the loaded form, or an error.
 */
public interface Listener<T> {
    void a(T value);
}
