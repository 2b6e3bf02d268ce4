/*
 * Language picker. On opening it marks the current choice from Preferences. On a tap it stores
 * "Chinese" or "English", moves the check mark, passes a numeric code to LocaleManageUtil and
 * reopens the main screen in a fresh task.
 */
package com.priroria.power.shudian.ui.setting.language;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priroria.commons.locale.LocaleManageUtil;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.SimpleBaseActivity;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.main.MainAMapActivity;
import com.priroria.power.shudian.ui.main.MainGoogleActivity;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * @Package : com.priroria.power.shudian.ui.setting.language
 */

public class LanguageActivity extends SimpleBaseActivity {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.ll_language_chinese)
    LinearLayout llChinese;
    @BindView(R.id.ll_language_english)
    LinearLayout llEnglish;
    @BindView(R.id.iv_language_chinese)
    ImageView ivChinese;
    @BindView(R.id.iv_language_english)
    ImageView ivEnglish;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(v -> finish());

        // An empty stored value counts as Chinese. Any other unknown value leaves both marks
        // blank.
        if (Preferences.getLanguage().isEmpty() || Preferences.getLanguage().equals("Chinese"))
            ivChinese.setImageDrawable(getResources().getDrawable(R.drawable.ic_find_address));
        else if (Preferences.getLanguage().equals("English"))
            ivEnglish.setImageDrawable(getResources().getDrawable(R.drawable.ic_find_address));

        // throttleFirst drops further taps for two seconds after one is handled, so a quick double
        // tap does not restart the main screen twice.
        RxView.clicks(llChinese).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            Preferences.saveLanguage("Chinese");
            ivChinese.setImageDrawable(getResources().getDrawable(R.drawable.ic_find_address));
            ivEnglish.setImageDrawable(null);
            switchLanguage(1);
        });

        RxView.clicks(llEnglish).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            Preferences.saveLanguage("English");
            ivEnglish.setImageDrawable(getResources().getDrawable(R.drawable.ic_find_address));
            ivChinese.setImageDrawable(null);
            switchLanguage(2);
        });

    }


    /**
     * selectLanguage is 1 for Chinese and 2 for English, as passed by the click handlers. The
     * locale is set before the restart, so the new main screen is built after the change.
     */
    private void switchLanguage(int selectLanguage) {
        LocaleManageUtil.setLanguage(this,selectLanguage);
        Intent intent;
        // A mapTypeCode of "1" picks MainAMapActivity. Any other value picks MainGoogleActivity.
        if (AppConfig.mapTypeCode.equals("1")) { // 如果是高德地图
            intent = new Intent(activity, MainAMapActivity.class);
        } else {
            intent = new Intent(activity, MainGoogleActivity.class);
        }
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, this one
        // included, so no screen from before the change stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

}
