package app.bridge;

import android.view.Menu;

import androidx.core.view.MenuProvider;

/**
 * Empty menu create and prepare handlers; neither touches the provider or the menu.
 */
public abstract class MenuProviderStubs {
    public static void createMenuNoOp(MenuProvider provider, Menu menu) {
    }
    public static void prepareMenuNoOp(MenuProvider provider, Menu menu) {
    }
}
