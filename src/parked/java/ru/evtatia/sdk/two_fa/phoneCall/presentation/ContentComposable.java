/*
 * Adapts a no-argument content callback into a function of (Composer, int flags). It either
 * renders ScreenContentKt.content or takes the composer's other branch, depending on the flags and
 * the composer.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation;

import L0.p_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
  public final Function0<Unit> content;

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer)p1;
    p_2 composerImpl;
    // Skip the group when nothing changed and the composer is allowed to skip
    if ((((Number)p2).intValue() & 3) == 2 && (composerImpl = (p_2)composer).x()) {
      // Reached only when the low two flag bits equal 2, as with 6 & 3 = 2, and x() returns true.
      // Flags of 1 give 1, so rendering always happens for them.
      composerImpl.K();
    } else {
      // The callback is forwarded unchanged, with 0 as the flags argument.
      ScreenContentKt.content(this.content, composer, 0);
    }
    return Unit.INSTANCE;
  }

  public ContentComposable(Function0<Unit> content) {
    this.content = content;
  }
}
