/*
 * Butter Knife Unbinder whose unbind does nothing, shared through INSTANCE.
 */
package app.unbind;

import butterknife.Unbinder;

public final class EmptyUnbinder implements Unbinder {

    @Override
    public void unbind() {}

    public static final EmptyUnbinder INSTANCE = new EmptyUnbinder();
}
