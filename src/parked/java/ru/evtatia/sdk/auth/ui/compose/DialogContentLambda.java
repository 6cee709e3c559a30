/*
 * Captures the arguments of a password input, an alert dialog or a tips view and replays them
 * through a two-argument invoke taking a Composer and a boxed Integer. Each of the three
 * constructors fixes classId, and the same untyped fields carry different types per target:
 * strings for classId 0 and 1, painters and icon shapes for 2. invoke casts each field back to the
 * type its constructor stored and forwards changed and changedDefault unchanged.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialogKt;
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.tips.TipsKt;

public final class DialogContentLambda implements F7.m_2 {
    // Selects which composable is restarted by invoke.
    public final int classId;
    public final Modifier modifier;
    public final String title;
    // Per classId: strings, painters or icon shapes.
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onAction;
    public final Object fourthArg;
    /**
     * Holds an F7.j_2 when built for the password input and a Function0 for the other two targets;
     * invoke casts to match.
     */
    public final r7.e_2 callback;
    /**
     * Both masks are copied from the constructor and passed through untouched to the target.
     */
    public final int changed;
    public final int changedDefault;

    /**
     * Sets classId 1 for the alert dialog; fourthArg is a Function0 here, not a string, and is
     * cast back to Function0 in invoke.
     */
    public DialogContentLambda(Modifier modifier, String title, String firstArg, String secondArg, String thirdArg, boolean firstFlag, boolean secondFlag, Function0 onAction, Function0 fourthArg, Function0 callback, int changed, int changedDefault) {
        this.classId = 1;
        this.modifier = modifier;
        this.title = title;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onAction = onAction;
        this.fourthArg = fourthArg;
        this.callback = callback;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Argument order differs per target, e.g. modifier precedes title only for the alert dialog,
     * so fields cannot be reordered without checking every call.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        switch (this.classId) {
            case 0:
                // For the password input, callback goes before onAction, the reverse of the other
                // two targets.
                return PasswordInputKt.restartPasswordInput(this.title, this.modifier, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (String) this.fourthArg, this.firstFlag, this.secondFlag, (F7.j_2) this.callback, this.onAction, this.changed, this.changedDefault, composer, ((Integer) changedObject).intValue());
            case 1:
                return YmAlertDialogKt.invokeYmAlertDialog(this.modifier, this.title, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.firstFlag, this.secondFlag, this.onAction, (Function0) this.fourthArg, (Function0) this.callback, this.changed, this.changedDefault, composer, ((Integer) changedObject).intValue());
            // Reached for classId 2, the only other value any constructor sets.
            default:
                return TipsKt.restartTips(this.title, this.modifier, (Painter) this.firstArg, (Painter) this.secondArg, this.firstFlag, this.secondFlag, this.onAction, (IconShapeType) this.thirdArg, (IconShapeType) this.fourthArg, (Function0) this.callback, this.changed, this.changedDefault, composer, ((Integer) changedObject).intValue());
        }
    }

    /**
     * Sets classId 2 for the tips view; firstArg and secondArg carry painters and thirdArg and
     * fourthArg carry icon shapes.
     */
    public DialogContentLambda(String title, Modifier modifier, Painter firstArg, Painter secondArg, boolean firstFlag, boolean secondFlag, Function0 onAction, IconShapeType thirdArg, IconShapeType fourthArg, Function0 callback, int changed, int changedDefault) {
        this.classId = 2;
        this.title = title;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onAction = onAction;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.callback = callback;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Sets classId 0 for the password input; all four extra arguments are strings and the callback
     * is an F7.j_2.
     */
    public DialogContentLambda(String title, Modifier modifier, String firstArg, String secondArg, String thirdArg, String fourthArg, boolean firstFlag, boolean secondFlag, F7.j_2 callback, Function0 onAction, int changed, int changedDefault) {
        this.classId = 0;
        this.title = title;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.onAction = onAction;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }
}
