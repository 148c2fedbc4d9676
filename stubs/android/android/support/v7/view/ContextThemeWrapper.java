// Stand-in for appcompat-v7's ContextThemeWrapper (the library is not on the class path): Glide's
// DrawableDecoderCompat names it, and its class cannot load without it. Glide then finds no
// AppCompatResources and loads placeholders the plain way.
package android.support.v7.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, 0);
        getTheme().setTo(theme);
    }
}
