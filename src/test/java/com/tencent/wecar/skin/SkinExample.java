/*
 * Prints the resource values named in the "skin" system property while running under Robolectric.
 * Each comma-separated item such as "color/name" is split into an R nested class and a field name.
 * Reflection reads the field to get the id, and value formats it by resource type.
 */
package com.tencent.wecar.skin;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinExample {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void printSkin() {
        // With the property unset the split yields one empty item, which lands in the catch below.
        for (String item : System.getProperty("skin", "").split(",")) {
            // The limit of 2 keeps any later slashes inside the field name.
            String[] parts = item.split("/", 2);
            try {
                // R fields are static, so getInt needs no instance.
                int id = Class.forName(R.class.getName() + "$" + parts[0]).getField(parts[1]).getInt(null);
                System.out.println(item + " = " + value(parts[0], id));
            } catch (ReflectiveOperationException | ArrayIndexOutOfBoundsException e) {
                System.out.println(item + ": no such resource");
            }
        }
    }

    private String value(String type, int id) {
        switch (type) {
            // The colour is printed as eight ARGB hex digits, so 0x33000000 becomes "#33000000".
            case "color": return String.format("#%08X", res.getColor(id, null));
            case "dimen": return res.getDimensionPixelSize(id) + "px";
            case "string": return res.getString(id);
            case "bool": return String.valueOf(res.getBoolean(id));
            case "style":
                TypedValue value = new TypedValue();
                // Passing true resolves references, so data holds the final colour int.
                new ContextThemeWrapper(app, id).getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
                return String.format("#%08X", value.data);
            default: return res.getDrawable(id, null).getClass().getSimpleName();
        }
    }
}
