// Stand-in for Gson internal type PreJava9ReflectionAccessor: plain setAccessible.
package reflection;

import java.lang.reflect.AccessibleObject;

public final class LegacyAccessibilityHelper extends AccessibilityHelper {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
