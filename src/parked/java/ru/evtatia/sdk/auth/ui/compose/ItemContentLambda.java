/*
 * Captures the arguments of one of four list-row composables and replays them through a
 * two-argument invoke taking a Composer and a boxed Integer. All four targets take the same fields
 * in the same order (modifier, both texts, enabled, color, onClick and both masks), so classId
 * alone picks the function.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.form.FormSelectViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemCopyViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemLinkViewKt;

public final class ItemContentLambda implements F7.m_2 {
    // Selects which composable is restarted by invoke.
    public final int classId;
    public final Modifier modifier;
    public final String text;
    public final String secondaryText;
    public final boolean enabled;
    /**
     * Passed through as a raw long; nothing here interprets it.
     */
    public final long color;
    public final Function0 onClick;
    public final int changed;
    public final int changedDefault;

    /**
     * Sets classId 0, routing invoke to ClickableInfoRow.
     */
    public ItemContentLambda(Modifier modifier, String text, String secondaryText, boolean enabled, long color, Function0 onClick, int changed, int changedDefault) {
        this.classId = 0;
        this.modifier = modifier;
        this.text = text;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Unboxes the second argument with an Integer cast, so a non-Integer throws ClassCastException
     * before any target runs.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                return ClickableInfoRow.ClickableInfoRow(this.modifier, this.text, this.secondaryText, this.enabled, this.color, this.onClick, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 1:
                return FormSelectViewKt.invokeFormSelectView(this.modifier, this.text, this.secondaryText, this.enabled, this.color, this.onClick, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 2:
                return ItemCopyViewKt.restartItemCopyView(this.modifier, this.text, this.secondaryText, this.enabled, this.color, this.onClick, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
            // Reached for classId 3 and for any value outside 0 to 2.
            default:
                return ItemLinkViewKt.recomposeItemLinkView(this.modifier, this.text, this.secondaryText, this.enabled, this.color, this.onClick, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }

    /**
     * Takes classId from the caller. It differs from the next constructor only in the order of
     * color and enabled, so Java picks between them by argument types: long then boolean here,
     * boolean then long there.
     */
    public ItemContentLambda(String text, String secondaryText, Modifier modifier, long color, boolean enabled, Function0 onClick, int changed, int changedDefault, int classId) {
        this.classId = classId;
        this.text = text;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Fixes classId at 1, routing invoke to invokeFormSelectView.
     */
    public ItemContentLambda(String text, String secondaryText, Modifier modifier, boolean enabled, long color, Function0 onClick, int changed, int changedDefault) {
        this.classId = 1;
        this.text = text;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }
}
