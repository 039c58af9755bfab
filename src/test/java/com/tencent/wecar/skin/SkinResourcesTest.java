/*
 * Checks under Robolectric that the generated R ids resolve back to the packaged resources. It
 * covers the type and name of every id and colour and dimension values. It also covers drawables,
 * the manifest icon and label, string text, theme and style inheritance, and a boolean that
 * changes with a screen qualifier.
 */
package com.tencent.wecar.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.Button;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SkinResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdResolvesToItsOwnTypeAndName() throws Exception {
        int count = 0;
        // getClasses returns R's public nested classes such as color and dimen, whose simple names
        // must equal the resource type names.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                count++;
            }
        }
        // Pins the total number of ids, so any added or removed resource fails here until this
        // number is updated.
        assertEquals(1969, count);
    }

    @Test
    public void coloursComeFromTheirNames() {
        // Each expected value repeats the hex in the name, for example mc_white_4d has alpha 0x4D.
        assertEquals(0x33000000, res.getColor(R.color.black20, null));
        assertEquals(0x4DFFFFFF, res.getColor(R.color.mc_white_4d, null));
        assertEquals(0xFF7360EF, res.getColor(R.color.skin_change_btn_bg_7360ef, null));
        // getDefaultColor gives the selector's colour for the default state.
        assertEquals(0xFF808080, res.getColorStateList(R.color.common_text_selector, null).getDefaultColor());
    }

    @Test
    public void dimensionsComeFromTheirNames() {
        // The number in each dimension name equals its pixel size in the default configuration.
        assertEquals(994, res.getDimensionPixelSize(R.dimen.tp_994));
        assertEquals(32, res.getDimensionPixelSize(R.dimen.common_radius_32));
        assertEquals(24, res.getDimensionPixelSize(R.dimen.seekbar_height));
    }

    @Test
    public void drawablesAndIconsLoad() {
        assertNotNull(res.getDrawable(R.drawable.back_nor, null));
        assertNotNull(res.getDrawable(R.mipmap.ic_launcher, null));
        ApplicationInfo info = app.getApplicationInfo();
        // The manifest's icon and label must point at these resources.
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(res.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    }

    @Test
    public void stringsReadTheirText() {
        assertEquals("Join team trip", res.getString(R.string.n_team_trip_join_title));
    }

    @Test
    public void stylesApplyTheirItemsAndParents() {
        TypedValue value = new TypedValue();
        // resolveAttribute returns false when the theme chain lacks the attribute, so this also
        // proves AppTheme's parents or items supply colorPrimary.
        assertTrue(new ContextThemeWrapper(app, R.style.AppTheme).getTheme()
                .resolveAttribute(android.R.attr.colorPrimary, value, true));
        assertEquals(res.getColor(R.color.colorPrimary, null), value.data);

        // A button with no default style attribute or resource gets no background, which sets the
        // baseline for the next check.
        assertNull(new Button(app, null, 0, 0).getBackground());
        // CollectFragmentButton must yield the same drawable class as the platform Widget_Button,
        // showing it inherits that background.
        assertEquals(new Button(app, null, 0, android.R.style.Widget_Button).getBackground().getClass(),
                new Button(app, null, 0, R.style.CollectFragmentButton).getBackground().getClass());
    }

    @Test
    public void isTabletIsFalseByDefault() {
        assertFalse(res.getBoolean(R.bool.isTablet));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void isTabletIsTrueOnSw600dp() {
        assertTrue(res.getBoolean(R.bool.isTablet));
    }
}
