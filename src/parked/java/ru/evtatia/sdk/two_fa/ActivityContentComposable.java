/*
 * Renders the entry-point activity's Compose content: each call either draws ActivityComposeView,
 * styled from the style in the activity's config, around an EntryPointContent built from the same
 * activity and component, or lets the composer skip. The activity and component are fixed at
 * construction and handed unchanged to every EntryPointContent this creates.
 */
package ru.evtatia.sdk.two_fa;

import F7.m_2;

import L0.p_2;

import T0.d_2;

import androidx.compose.runtime.Composer;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle;
import ru.evtatia.sdk.guiCompose.theme.utils.ActivityComposeViewKt;
import ru.evtatia.sdk.two_fa.di.AppComponent;

public final class ActivityContentComposable implements m_2 {
    public final EntryPointActivity activity;
    public final AppComponent component;

    public ActivityContentComposable(EntryPointActivity activity, AppComponent component) {
        this.activity = activity;
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) != 2 || !((p_2) composer).x()) {
            // The config value is read again on every call that is not skipped.
            // ComposeStyle.$stable is combined with 0x30 to form the flags argument.
            ActivityComposeViewKt.ActivityComposeView(((Config) this.activity.config.getValue()).getStyle(), d_2.b(1494534560, new EntryPointContent(this.activity, this.component), composer), composer, ComposeStyle.$stable | 0x30);
        } else {
            ((p_2) composer).K();
        }
        return D_2.a;
    }
}
