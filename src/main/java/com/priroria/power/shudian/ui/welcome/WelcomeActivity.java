/*
 * Shows a three-page swipeable introduction and then hands off to the login screen. initViews
 * inflates one layout per page, loads a picture into each with Glide, and gives the list to
 * PageAdapter for the ViewPager. A page-change listener swaps the two tip texts and shows the
 * confirm button only on the last page. Both the skip and confirm buttons go through onClick to
 * navigateToLogin, which starts the login screen and closes this one.
 */
package com.priroria.power.shudian.ui.welcome;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rd.PageIndicatorView;
import com.priroria.commons.glide.GlideHelper;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.SimpleBaseActivity;
import com.priroria.power.shudian.ui.login.LoginActivity;
import com.priroria.power.shudian.ui.welcome.adapter.PageAdapter;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends SimpleBaseActivity {

    @BindView(R.id.tv_welcome_tip)
    TextView mTvTip;
    @BindView(R.id.tv_welcome_tip2)
    TextView mTvTip2;
    @BindView(R.id.tv_skip_app)
    TextView mTvSkip;
    @BindView(R.id.vp_welcome)
    ViewPager mVpWelcome;
    @BindView(R.id.tv_confirm_app)
    TextView mTvConfirmApp;
    @BindView(R.id.piv_welcome)
    PageIndicatorView mPageIndicatorView;
    
    /**
     * Page views in display order; indexes 0 to 2 match the casts below and the cases in
     * onPageSelected.
     */
    private List<View> pageViews;
    private PageAdapter pagerAdapter;

    @Override
    protected void initViews() {
        pageViews = new ArrayList<>();
        // Inflated with a null parent because PageAdapter adds each view to the pager itself, and
        // a view that already has a parent cannot be added again.
        pageViews.add(LayoutInflater.from(activity).inflate(R.layout.guide_image_first, null));
        pageViews.add(LayoutInflater.from(activity).inflate(R.layout.guide_image_second, null));
        pageViews.add(LayoutInflater.from(activity).inflate(R.layout.guide_image_third, null));
        // Each cast assumes the root of the guide layout is an ImageView; any other root type
        // throws ClassCastException here.
        GlideHelper.withActivity(activity).load(R.mipmap.ic_welcome_first).centerCrop().into(((ImageView) pageViews.get(0)));
        GlideHelper.withActivity(activity).load(R.mipmap.ic_welcome_second).centerCrop().into(((ImageView) pageViews.get(1)));
        GlideHelper.withActivity(activity).load(R.mipmap.ic_welcome_third).centerCrop().into(((ImageView) pageViews.get(2)));
        pagerAdapter = new PageAdapter(pageViews);
        mVpWelcome.setAdapter(pagerAdapter);
        // Only onPageSelected reacts; the scroll callbacks are left empty.
        mVpWelcome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages every selection hits a case. For example, reaching page 2 shows
                // the confirm button, and going back to page 1 hides it again.
                switch (position) {
                    case 0:
                        mTvTip.setText(getString(R.string.welcome_tip_first));
                        mTvTip2.setText(getString(R.string.welcome_tip2_first));
                        mTvConfirmApp.setVisibility(View.GONE);
                        mTvSkip.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mTvTip.setText(getString(R.string.welcome_tip_second));
                        mTvTip2.setText(getString(R.string.welcome_tip2_second));
                        mTvConfirmApp.setVisibility(View.GONE);
                        mTvSkip.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mTvTip.setText(getString(R.string.welcome_tip_third));
                        mTvTip2.setText(getString(R.string.welcome_tip2_third));
                        mTvConfirmApp.setVisibility(View.VISIBLE);
                        mTvSkip.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Skip is made visible in code whatever the layout says, and no case ever hides it.
        mTvSkip.setVisibility(View.VISIBLE);
    }

    /**
     * Both ids share one handler, and these ids must match the ones wired in
     * WelcomeActivity_ViewBinding.
     */
    @OnClick({R.id.tv_confirm_app, R.id.tv_skip_app})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_confirm_app:
            case R.id.tv_skip_app:
                navigateToLogin();
                break;
        }
    }

    /**
     * finish() takes the guide off the back stack, so Back from the login screen does not return
     * to it.
     */
    private void navigateToLogin() {
        startActivity(new Intent(activity, LoginActivity.class));
        finish();
    }

    /**
     * This layout must contain every id bound above, or the binding throws when it looks them up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
