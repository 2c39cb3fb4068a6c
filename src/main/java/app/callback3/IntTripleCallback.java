/*
 * Callback contract that receives three int values in a single call.
 */
package app.callback3;

public interface IntTripleCallback {
    void accept(int first, int second, int third);
}
