/*
 * Callback contract that receives a single object of any type.
 */
package app.callback3;

public interface ObjectCallback {
    void accept(Object obj);
}
