// Stand-in for Gson internal type UnsafeReflectionAccessor: hands the work to Gson's own accessor.
package reflection;

import java.lang.reflect.AccessibleObject;

public final class ModernAccessibilityHelper extends AccessibilityHelper {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        com.google.gson.internal.reflect.ReflectionAccessor.getInstance().makeAccessible(accessibleObject);
    }
}
