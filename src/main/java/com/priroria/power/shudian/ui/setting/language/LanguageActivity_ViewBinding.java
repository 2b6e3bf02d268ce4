/*
 * Connects the five view fields of LanguageActivity to their layout views by id, and sets them
 * back to null on unbind.
 */
package com.priroria.power.shudian.ui.setting.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.llChinese = Utils.findRequiredViewAsType(source, R.id.ll_language_chinese, "field 'llChinese'", LinearLayout.class);
    target.llEnglish = Utils.findRequiredViewAsType(source, R.id.ll_language_english, "field 'llEnglish'", LinearLayout.class);
    target.ivChinese = Utils.findRequiredViewAsType(source, R.id.iv_language_chinese, "field 'ivChinese'", ImageView.class);
    target.ivEnglish = Utils.findRequiredViewAsType(source, R.id.iv_language_english, "field 'ivEnglish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind can run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llChinese = null;
    target.llEnglish = null;
    target.ivChinese = null;
    target.ivEnglish = null;
  }
}
