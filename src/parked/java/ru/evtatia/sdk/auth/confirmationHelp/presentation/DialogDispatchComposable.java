/*
 * Packs one of seven composable calls, picked by variant, into one F7.m_2 with up to three
 * captured Object arguments, a boolean and a flags int. invoke casts the slots to each target's
 * parameter types, places enabled wherever that call expects it, then appends the Composer and the
 * changed value. Variants outside 0 to 5 go to the email confirmation call. Casts happen only
 * inside invoke, so a mismatched slot type surfaces during composition, not at construction.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import graphics.t_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions;
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialogKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsContentElementsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsRightElementsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContent;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class DialogDispatchComposable implements F7.m_2 {
    // Selects which composable invoke() calls.
    public final int variant;
    /**
     * Argument slot whose type depends on variant; first is a String for variants 2 through 5 and
     * for the default branch.
     */
    public final Object first;
    public final Object second;
    /**
     * Passed to every target, but its position differs between calls, for example second in
     * variant 1 and fourth in variant 3.
     */
    public final boolean enabled;

    public final Object third;
    /**
     * Forwarded unchanged as the int argument ahead of the Composer.
     */
    public final int flags;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {

        switch (variant){
            case 0:
                // Variant 0 needs a RuntimeViewModel in first, so it cannot come from the
                // constructor whose first parameter is a String.
                return ConfirmationHelpScreen.invokeConfirmationHelp(
                        (RuntimeViewModel) first,
                        (AuthRoute.ConfirmationHelp) second,
                        enabled,
                        (AuthNavigationActions) third,
                        flags,
                        (Composer)composerValue,
                        ((Integer) changedValue));
            case 1:
                return SelectAccountScreenKt.showAccountList(
                        (List) first,
                        enabled,
                        (Function0) second,
                        (F7.j_2) third,
                        flags,
                        (Composer) composerValue,
                        ((Integer)changedValue));

            case 2:
                // changedValue is cast to Integer without an explicit unboxing here; a value that
                // is not an Integer throws ClassCastException.
                return YmAlertDialogKt.invokeSetAlertButton(
                        (String) first,
                        (String) second,
                        enabled,
                        (Function0) third,
                        flags,
                        (Composer) composerValue,
                        ((Integer) changedValue));
            case 3:
                return ListItemsContentElementsKt.invokeDefaultContent(
                        (String) first,
                        (Modifier) second,
                        (TextType) third,
                        enabled,
                        flags,
                        (Composer) composerValue,
                        ((Integer) changedValue));

            case 4:
                return ListItemsRightElementsKt.invokeRightElement(
                        (String) first,
                        (Modifier) second,
                        enabled,
                        (TagButtonType) third,
                        flags,
                        (Composer) composerValue,
                        ((Integer) changedValue));

            case 5:
                // Unlike variant 4, second holds a t_2 and the Modifier moves to third, with
                // enabled after both.
                return ListItemsRightElementsKt.invokeRightElementWithColor(
                        (String) first,
                        (t_2) second,
                        (Modifier) third,
                        enabled,
                        flags,
                        (Composer) composerValue,
                        ((Integer) changedValue));

            default:
                // Reached for variant 6 and any other value outside 0 to 5; first and second must
                // both be Strings.
                return EmailConfirmContent.invokeEmailConfirm(
                        (String) first,
                        (String) second,
                        enabled,
                        (F7.j_2) third,
                        flags,
                        (Composer)composerValue,
                        ((Integer) changedValue));
        }
    }

    /**
     * Only first is typed, as a String, which fits variants 2 to 5 and the default; second and
     * third are stored unchanged.
     */
    public DialogDispatchComposable(final String first, final Object second, final Object third, final boolean enabled, final int flags, final int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Takes enabled in third position and accepts a first that is not a String, such as a
     * RuntimeViewModel.
     */
    public DialogDispatchComposable(final Object first, final Object second, final boolean enabled, final Object third, final int flags, final int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Fixes variant 1, whose call takes the List, enabled, a Function0 and an F7.j_2 in that
     * order.
     */
    public DialogDispatchComposable(final List first, final boolean enabled, final Function0 second, final F7.j_2 third, final int flags) {
        this.variant = 1;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

}
