/*
 * Single-method callback that receives one result of type T.
 */
package app.handlers;

public interface ResultCallback<T> {
    void accept(T result);
}
