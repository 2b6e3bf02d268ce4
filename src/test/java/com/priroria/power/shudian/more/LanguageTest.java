/*
 * With the device set to Chinese, chooses English in LanguageActivity and follows the effect. The
 * screen stores "English" in Preferences and restarts MainAMapActivity as a fresh task, which then
 * shows English text. The test then calls App.onCreate again after resetting the qualifiers, as on
 * a new start of the app. The kept choice must still apply there and be marked in the language
 * list. tearDown resets the saved selection after each test.
 */
package com.priroria.power.shudian.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroria.commons.locale.LanguageSettings;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.app.App;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.main.MainAMapActivity;
import com.priroria.power.shudian.ui.setting.language.LanguageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Change the language, on a phone set to Chinese. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class LanguageTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    @After
    public void tearDown() {
        // the choice is kept like a setting of the phone's app; other tests start without one
        LanguageSettings.getInstance(RuntimeEnvironment.getApplication()).saveLanguageSelection(0);
    }

    @Test
    public void englishRestartsTheMainScreenInEnglishAlsoAfterARestartOfTheApp() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Confirms the strings start out in Chinese, so the English text seen later comes from the
        // choice and not from the device.
        assertEquals("搜索", language.getString(R.string.find));
        language.findViewById(R.id.ll_language_english).performClick();

        Intent restart = TestSupport.nextStarted(language);
        assertEquals(MainAMapActivity.class.getName(), restart.getComponent().getClassName());
        // The flags are compared exactly: the new main screen must replace the whole task and
        // carry no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals("English", Preferences.getLanguage());
        MainAMapActivity main = Robolectric.buildActivity(MainAMapActivity.class, restart).setup().get();
        assertEquals("About us", ((TextView) main.findViewById(R.id.tv_main_amap_about)).getText().toString());

        // a new start of the app: the phone's language again until the app applies the kept choice
        RuntimeEnvironment.setQualifiers("zh-rCN");
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // Built without the restart intent, so only the saved choice applied in App.onCreate can
        // produce the English text.
        main = Robolectric.buildActivity(MainAMapActivity.class).setup().get();
        assertEquals("Scan to rent or return", ((TextView) main.findViewById(R.id.tv_main_amap_scan)).getText().toString());
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get(); // the kept choice is marked
        // The selected language's check image has a drawable and the other has none.
        assertNotNull(((ImageView) again.findViewById(R.id.iv_language_english)).getDrawable());
        assertNull(((ImageView) again.findViewById(R.id.iv_language_chinese)).getDrawable());
    }
}
