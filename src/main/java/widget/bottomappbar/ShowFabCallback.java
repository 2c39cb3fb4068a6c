/*
 * Once the button has hidden, moves it horizontally to bottomAppBar.j(position) and shows it
 * again. When the show completes, it calls BottomAppBar.a with the bar.
 */
package widget.bottomappbar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ShowFabCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bottomAppBar;
    public final int position;

    public ShowFabCallback(BottomAppBar listener, int position) {
        this.bottomAppBar = listener;
        this.position = position;
    }

    @Override
    public void onHidden(@NonNull FloatingActionButton fab) {
        // The translation is applied while the button is hidden, so the move is not visible before
        // it reappears.
        fab.setTranslationX(bottomAppBar.j(position));
        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
                BottomAppBar.a(bottomAppBar);
            }
        });
    }
}
