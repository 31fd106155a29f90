/*
 * A callback with one method that takes a value of type T and returns nothing.
 */
package nozero.apps1.utils;

public interface Action<T> {

    void call(T t);
}
