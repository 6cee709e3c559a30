/*
 * Forwards text and two ints to e_2.d, with text moved to the last position.
 */
package ru.evtatia.sdk.two_fa;

import A4.e_2;

public abstract class ResourceTextResolver {

    public static int lookupText(String text, int first, int second) {
        return e_2.d(first, second, text);
    }
}
