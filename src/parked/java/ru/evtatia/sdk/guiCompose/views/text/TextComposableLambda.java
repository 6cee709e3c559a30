/*
 * Stores the arguments for one of two composables and replays them when invoked with a Composer
 * and a boxed int. Each constructor fixes kind, and kind decides how the Object-typed fields are
 * cast back in invoke. The String-only constructor sets kind 1 for the error state screen, and the
 * one taking M_2 and Integer sets kind 0 for clickable HTML text. Both constructors fill the same
 * fields, so what a field holds depends on kind.
 */
package ru.evtatia.sdk.guiCompose.views.text;

import F7.j_2;
import F7.m_2;

import G1.M_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import r7.e_2;

import ru.evtatia.sdk.kassa.payments.ui.compose.ErrorStateScreenKt;

public final class TextComposableLambda implements m_2 {

    public final int $changed;
    public final int $changed1;
    public final e_2 $onButtonAction;
    // 0 for the HTML text content, 1 for the error state screen.
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the int argument of either target. Its position in the forwarded call differs between
     * the two kinds.
     */
    public final int simbolsLimit;
    /**
     * Holds a String under kind 1 and an M_2 under kind 0, and invoke casts it to match.
     */
    public final Object semanticsLabel;
    /**
     * Holds a String under kind 1 and an Integer under kind 0. A null here passes through either
     * cast unchanged.
     */
    public final Object style;
    public final String text;

    public TextComposableLambda(
        Modifier modifier,
        int simbolsLimit,
        String text,
        String semanticsLabel,
        String style,
        Function0 onButtonAction,
        int changed,
        int changed1) {
        // Kind 1 routes invoke to errorStateScreenContent.
        this.kind = 1;
        this.modifier = modifier;
        this.simbolsLimit = simbolsLimit;
        this.text = text;
        this.semanticsLabel = semanticsLabel;
        this.style = style;
        this.$onButtonAction = onButtonAction;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    public TextComposableLambda(
        Modifier modifier,
        String text,
        M_2 semanticsLabel,
        Integer style,
        int simbolsLimit,
        j_2 onButtonAction,
        int changed,
        int changed1) {
        // Kind 0 routes invoke to clickableHtmlTextContent.
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.semanticsLabel = semanticsLabel;
        this.style = style;
        this.simbolsLimit = simbolsLimit;
        this.$onButtonAction = onButtonAction;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the constructors set kind, so the casts in each branch match the types that
        // constructor stored.
        switch (this.kind) {
            case 0:
                return HtmlTextKt.clickableHtmlTextContent(
                        this.modifier,
                        this.text,
                        (M_2) this.semanticsLabel,
                        (Integer) this.style,
                        this.simbolsLimit,
                        (j_2) this.$onButtonAction,
                        this.$changed,
                        this.$changed1,
                        (Composer) p1,
                        ((Integer) p2).intValue());
            default:
                return ErrorStateScreenKt.errorStateScreenContent(
                        this.modifier,
                        this.simbolsLimit,
                        this.text,
                        (String) this.semanticsLabel,
                        (String) this.style,
                        (Function0) this.$onButtonAction,
                        this.$changed,
                        this.$changed1,
                        (Composer) p1,
                        ((Integer) p2).intValue());
        }
    }
}
