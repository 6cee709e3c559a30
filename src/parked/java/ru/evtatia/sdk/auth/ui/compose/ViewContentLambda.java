/*
 * Captures the arguments of one of eight list, box-icon, button or chip composables and replays
 * them through a two-argument invoke taking a Composer and a boxed Integer. Six constructors store
 * different type combinations in the untyped primary and secondary fields, and some take classId
 * from the caller, so classId must agree with what was stored or the casts in invoke throw
 * ClassCastException. invoke also reorders the fields into each target's own parameter order.
 */
package ru.evtatia.sdk.auth.ui.compose;

import G0.J_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.theme.RippleType;
import ru.evtatia.sdk.guiCompose.views.box.BoxIconViewKt;
import ru.evtatia.sdk.guiCompose.views.box.BoxIconViewStyle;
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonKt;
import ru.evtatia.sdk.guiCompose.views.chips.ChipIconLargeViewStyle;
import ru.evtatia.sdk.guiCompose.views.chips.ChipIconViewStyle;
import ru.evtatia.sdk.guiCompose.views.chips.ChipLargeViewsKt;
import ru.evtatia.sdk.guiCompose.views.chips.ChipsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemDetailSecondaryViewKt;

public final class ViewContentLambda implements F7.m_2 {
    // Selects which composable is restarted by invoke.
    public final int classId;
    public final Modifier modifier;
    /**
     * Always a String; passed first to most targets, second to ServicesList and third to the two
     * chip views.
     */
    public final String text;
    // Per classId: a string, style or painter.
    public final Object primary;
    // Per classId: a list, painter, style, content or ripple type.
    public final Object secondary;
    /**
     * onClick, enabled and both masks are forwarded to every target without conversion.
     */
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;
    public final int changedDefault;

    /**
     * Fixes classId at 0 for ServicesList, with primary a String and secondary a List.
     */
    public ViewContentLambda(Modifier modifier, String text, String primary, List secondary, Function0 onClick, boolean enabled, int changed, int changedDefault) {
        this.classId = 0;
        this.modifier = modifier;
        this.text = text;
        this.primary = primary;
        this.secondary = secondary;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                // modifier comes before text only here; every other target takes text or a painter
                // first.
                return ServicesListContent.ServicesList(this.modifier, this.text, (String) this.primary, (List) this.secondary, this.onClick, this.enabled, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 1:
                // classId 1 is the only target that receives secondary as an F7.n_2 content value,
                // placed after onClick.
                return BoxIconViewKt.updateBoxIconMain(this.text, this.modifier, this.enabled, (BoxIconViewStyle) this.primary, this.onClick, (F7.n_2) this.secondary, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 2:
                // classId 2 and 3 are both built by the constructor taking a BoxIconViewStyle and
                // an Object icon; the icon must be a Painter for 2 and a List for 3.
                return BoxIconViewKt.updateBoxIconView(this.text, this.modifier, (BoxIconViewStyle) this.primary, (Painter) this.secondary, this.enabled, this.onClick, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 3:
                return BoxIconViewKt.updateBoxIconLargeView(this.text, this.modifier, (BoxIconViewStyle) this.primary, (List) this.secondary, this.enabled, this.onClick, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 4:
                // classId 4 casts primary to J_2, which only the constructor taking a J_2 stores.
                return FlatButtonKt.invokeFlatButton(this.text, this.modifier, (J_2) this.primary, this.enabled, (RippleType) this.secondary, this.onClick, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 5:
                // Cases 5 and 6 come from the painter constructor; secondary must be a
                // ChipIconLargeViewStyle for 5 and a ChipIconViewStyle for 6.
                return ChipLargeViewsKt.updateChipLargeView((Painter) this.primary, this.modifier, this.text, this.enabled, (ChipIconLargeViewStyle) this.secondary, this.onClick, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 6:
                return ChipsKt.updateChip((Painter) this.primary, this.modifier, this.text, this.enabled, (ChipIconViewStyle) this.secondary, this.onClick, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
            // Reached for classId 7 and any value not listed; primary and secondary must then both
            // be strings.
            default:
                return ItemDetailSecondaryViewKt.recomposeItemDetailSecondaryView(this.text, (String) this.primary, (String) this.secondary, this.modifier, this.enabled, this.onClick, this.changed, this.changedDefault, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }

    /**
     * Stores the painter in primary and the Enum style in secondary; the classId passed in must be
     * 5 or 6, the only cases that read primary as a Painter.
     */
    public ViewContentLambda(Painter painter, Modifier modifier, String text, boolean enabled, Enum style, Function0 onClick, int changed, int changedDefault, int classId) {
        this.classId = classId;
        this.primary = painter;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.secondary = style;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Fixes classId at 4 for invokeFlatButton, storing the text style in primary and the ripple
     * type in secondary.
     */
    public ViewContentLambda(String text, Modifier modifier, J_2 textStyle, boolean enabled, RippleType rippleType, Function0 onClick, int changed, int changedDefault) {
        this.classId = 4;
        this.text = text;
        this.modifier = modifier;
        this.primary = textStyle;
        this.enabled = enabled;
        this.secondary = rippleType;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Takes classId from the caller, expected to be 2 or 3, the cases that read secondary as a
     * Painter or a List.
     */
    public ViewContentLambda(String text, Modifier modifier, BoxIconViewStyle boxIconViewStyle, Object icon, boolean enabled, Function0 onClick, int changed, int changedDefault, int classId) {
        this.classId = classId;
        this.text = text;
        this.modifier = modifier;
        this.primary = boxIconViewStyle;
        this.secondary = icon;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Fixes classId at 1; the style goes into primary and content into secondary.
     */
    public ViewContentLambda(String text, Modifier modifier, boolean enabled, BoxIconViewStyle boxIconViewStyle, Function0 onClick, F7.n_2 content, int changed, int changedDefault) {
        this.classId = 1;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.primary = boxIconViewStyle;
        this.onClick = onClick;
        this.secondary = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Fixes classId at 7, the constructor value handled by the default branch; both extra strings
     * land in primary and secondary.
     */
    public ViewContentLambda(String text, String primary, String secondary, Modifier modifier, boolean enabled, Function0 onClick, int changed, int changedDefault) {
        this.classId = 7;
        this.text = text;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }
}
