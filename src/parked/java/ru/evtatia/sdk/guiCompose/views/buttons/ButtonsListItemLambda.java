/*
 * Keeps the arguments of one of six composables (five ButtonsKt button styles and the item list
 * view) and forwards them to the one kind picks, along with the Composer and unboxed int received
 * by invoke. The content field is typed e_2, but it holds a Function0 for the buttons and an m_2
 * for the list item, and invoke casts it to match. The object passed as content must therefore
 * suit the kind given to the constructor. All other fields go to every target in the same order.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import F7.m_2;

import r7.e_2;

import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemListViewKt;

public final class ButtonsListItemLambda implements m_2 {
    // Selects which button or list item composable is invoked again.
    public final int kind;

    public final String text;

    public final Modifier modifier;

    public final boolean enabled;

    public final boolean flag;

    /**
     * Click handler for kinds 0 to 4, cast to Function0; content for the list item, cast to m_2. A
     * mismatched object throws ClassCastException only when invoke runs, not at construction.
     */
    public final e_2 content;

    public final int changed;

    public final int defaultFlags;

    /**
     * kind comes last: 0 outline, 1 secondary, 2 primary, 3 primary inverse, 4 tertiary, and any
     * other value the item list view.
     */
    public ButtonsListItemLambda(
            String text,
            Modifier modifier,
            boolean enabled,
            boolean flag,
            e_2 content,
            int changed,
            int defaultFlag,
            int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlag;
    }

    /**
     * Each branch casts both invoke arguments first; a null second argument fails at unboxing.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ButtonsKt.invokeOutlineButton(
                            this.text,
                            this.modifier,
                            this.enabled,
                            this.flag,
                            (Function0) this.content,
                            this.changed,
                            this.defaultFlags,
                            composer,
                            intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ButtonsKt.invokeSecondaryButton(
                            this.text,
                            this.modifier,
                            this.enabled,
                            this.flag,
                            (Function0) this.content,
                            this.changed,
                            this.defaultFlags,
                            composer,
                            intValue);
                }
            case 2:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ButtonsKt.invokePrimaryButton(
                            this.text,
                            this.modifier,
                            this.enabled,
                            this.flag,
                            (Function0) this.content,
                            this.changed,
                            this.defaultFlags,
                            composer,
                            intValue);
                }
            case 3:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ButtonsKt.invokePrimaryInverseButton(
                            this.text,
                            this.modifier,
                            this.enabled,
                            this.flag,
                            (Function0) this.content,
                            this.changed,
                            this.defaultFlags,
                            composer,
                            intValue);
                }
            case 4:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ButtonsKt.invokeTertiaryButton(
                            this.text,
                            this.modifier,
                            this.enabled,
                            this.flag,
                            (Function0) this.content,
                            this.changed,
                            this.defaultFlags,
                            composer,
                            intValue);
                }
            // Every kind outside 0 to 4 lands here, and only here is content cast to m_2. A stored
            // Function0 makes this throw unless the same object also implements m_2.
            default:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ItemListViewKt.invokeItemListView(
                            this.text,
                            this.modifier,
                            this.enabled,
                            this.flag,
                            (m_2) this.content,
                            this.changed,
                            this.defaultFlags,
                            composer,
                            intValue);
                }
        }
    }
}
