/*
 * Holds one shared helper chosen by platform major version: the legacy one below 9, and the modern
 * one otherwise.
 */
package reflection;

import platform.AndroidVersion;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityHelper {
    public static final AccessibilityHelper instance = (AndroidVersion.majorVersion < 9) ? new LegacyAccessibilityHelper() : new ModernAccessibilityHelper();
    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
