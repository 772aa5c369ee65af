/*
 * Robolectric tests that check three things: the launched activity's title and theme, that every
 * generated resource ID maps back to its own name, and that the installed package's info matches
 * the BuildConfig values.
 */
package com.norlarix.official;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void startsInAppTheme() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("Program", activity.getTitle());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
  }

  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // getResourceName returns "package:type/entry", and dots become underscores to match the R
        // naming, so "com.norlarix.official:style/AppTheme" becomes
        // "com_norlarix_official:style/AppTheme", matching the expected string built from the
        // nested class and field.
        assertEquals("com_norlarix_official:" + type.getSimpleName() + "/" + field.getName(), resources.getResourceName(field.getInt(null)).replace('.', '_'));
      }
    }
  }

  @Test
  public void installedPackageIsBuildConfigs() throws Exception {
    PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    // The debuggable flag bit is tested alone with a mask and must be set exactly when BuildConfig
    // reports a debug build.
    assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }
}
