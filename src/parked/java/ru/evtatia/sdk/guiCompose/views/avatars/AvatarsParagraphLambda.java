/*
 * Stores a string, modifier and two int values. invoke forwards them, with its Composer and
 * Integer, to either AvatarsKt.invokeTextAvatar or FormParagraphKt.invokeFormParagraph, two
 * functions with the same parameter shape.
 */
package ru.evtatia.sdk.guiCompose.views.avatars;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ru.evtatia.sdk.guiCompose.views.form.FormParagraphKt;

public final class AvatarsParagraphLambda implements m_2 {
    public final int branch;
    public final String text;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Parameters arrive out of field order: i is changedBits, i2 defaultBits, i3 the branch (0 for
     * the text avatar, anything else for the form paragraph), then the modifier, and str the text.
     */
    public AvatarsParagraphLambda(int i, int i2, int i3, Modifier modifier, String str) {
        branch = i3;
        this.text = str;
        this.modifier = modifier;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String str = this.text;
        Modifier modifier = this.modifier;
        int changedBits = this.changedBits;
        int defaultBits = this.defaultBits;
        int intValue = (Integer) p2;

        switch (branch) {
            case 0:
                return AvatarsKt.invokeTextAvatar(str, modifier, changedBits, defaultBits, (Composer) p1, intValue);
            default:
                // Any non-zero branch, for example 1, renders the string as a form paragraph
                // instead of an avatar.
                return FormParagraphKt.invokeFormParagraph(str, modifier, changedBits, defaultBits, (Composer) p1, intValue);
        }
    }
}
