/*
 * Saves a SharedPreferences editor through apply() when the Editor interface has that method,
 * which is looked up once by reflection; otherwise it saves through the synchronous commit().
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import android.content.SharedPreferences.Editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 优先通过反射调用apply()，不可用时使用commit()
 */
final class EditorCommitter {
    private static final Method applyMethod = findApplyMethod();

    private static Method findApplyMethod() {
        Method apply = null;
        try {
            //noinspection JavaReflectionMemberAccess
            apply = Editor.class.getMethod("apply");
        } catch (NoSuchMethodException ignored) {
        }

        return apply;
    }

    public static void applyEditor(Editor editor) {
        try {
            if (applyMethod != null) {
                // Returns right after apply; any reflection failure falls through so that commit
                // below still writes the edits.
                applyMethod.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }

        editor.commit();
    }
}
