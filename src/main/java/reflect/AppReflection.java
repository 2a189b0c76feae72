/*
 * Holds one reflected Method in a public static field, which is null until assigned.
 */
package reflect;

import java.lang.reflect.Method;

public final class AppReflection {
    public static Method currentApplicationMethod;
}
