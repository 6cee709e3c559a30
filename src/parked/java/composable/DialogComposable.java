/*
 * Packs a fixed set of arguments so that a later two-argument call can forward them to one of six
 * composable functions. A constructor records the arguments and a $variant index. invoke then
 * switches on $variant, casts the stored objects to the types that branch expects, and appends the
 * Composer and Integer it receives. The fields are final, so one instance always calls the same
 * target with the same stored values.
 */
package composable;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.email.enter.presentation.l;
import ru.evtatia.sdk.auth.password.create.presentation.k_2;
import ru.evtatia.sdk.guiCompose.views.form.TextInputViewKt;
import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsRightElementsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement;
import ru.evtatia.sdk.two_fa.domain.SessionType;

public final class DialogComposable implements Function2 {
    public final boolean $contentDescription;
    public final int $changed;
    public final Object $callback;
    // Selects which composable function invoke() calls.
    public final int $variant;
    public final Object $text;

    /**
     * Parameter order differs from the second constructor: the Function0 goes into $text, which is
     * the form that branch 2 and the default branch cast $text to.
     */
    public DialogComposable(Enum $callback, boolean $contentDescription, Function0 $remoteConfigState, int $changed, int i) {
        this.$variant = i;
        this.$callback = $callback;
        this.$contentDescription = $contentDescription;
        this.$text = $remoteConfigState;
        this.$changed = $changed;
    }

    /**
     * Every branch casts object to Composer and object2 to Integer. A value of another type, or
     * stored fields of the wrong type for the chosen branch, throws ClassCastException.
     */
    @Override
    public final Object invoke(Object object, Object object2) {

        int i = this.$variant;

        switch (i) {

            case 0:

                return IconViewsKt.j((Painter) this.$callback, (Modifier) this.$text, this.$contentDescription, this.$changed, (Composer) object, (Integer) object2);

            case 1:

                return l.a((Config) this.$callback, (RemoteConfig) this.$text, this.$contentDescription, this.$changed, (Composer) object, (Integer) object2);

            case 2:

                return k_2.a((Config.ProductType) this.$callback, this.$contentDescription, (Function0) this.$text, this.$changed, (Composer) object, (Integer) object2);

            case 3:

                return TextInputViewKt.e((String) this.$callback, (String) this.$text, this.$contentDescription, this.$changed, (Composer) object, (Integer) object2);

            case 4:

                return ListItemsRightElementsKt.d((RightElement) this.$callback, (Modifier) this.$text, this.$contentDescription, this.$changed, (Composer) object, (Integer) object2);

            default:

                // Reached by every $variant other than 0 to 4, negative values included.
                return ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.c_2.a((SessionType) this.$callback, this.$contentDescription, (Function0) this.$text, this.$changed, (Composer) object, (Integer) object2);

        }
    }

    public DialogComposable(Object $callback, Object $text, boolean $contentDescription, int $changed, int i) {
        this.$variant = i;
        this.$callback = $callback;
        this.$text = $text;
        this.$contentDescription = $contentDescription;
        this.$changed = $changed;
    }
}
