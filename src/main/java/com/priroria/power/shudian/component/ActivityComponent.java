/*
 * Declares the activity-level dependency graph. Dagger generates an implementation whose builder
 * must be given an AppComponent, so the App and RetrofitHelper exposed there can be injected
 * together with bindings from ActivityModule. Each screen passes itself to its own inject method,
 * which fills that screen's injectable members from the combined graph. The application-level
 * component must already exist before this one can be built.
 */
package com.priroria.power.shudian.component;

import android.app.Activity;

import com.priroria.power.shudian.di.scope.ActivityScope;
import com.priroria.power.shudian.di.module.ActivityModule;
import com.priroria.power.shudian.ui.coupon.CouponActivity;
import com.priroria.power.shudian.ui.decide.DecideActivity;
import com.priroria.power.shudian.ui.device.battery.BatteryActivity;
import com.priroria.power.shudian.ui.device.battery.BatterySuccessfulActivity;
import com.priroria.power.shudian.ui.device.line.LineActivity;
import com.priroria.power.shudian.ui.device.line.LineSuccessfulActivity;
import com.priroria.power.shudian.ui.login.CheckSecurityActivity;
import com.priroria.power.shudian.ui.login.LoginActivity;
import com.priroria.power.shudian.ui.login.LoginByCodeActivity;
import com.priroria.power.shudian.ui.login.PassWordActivity;
import com.priroria.power.shudian.ui.login.RegisterActivity;
import com.priroria.power.shudian.ui.main.MainAMapActivity;
import com.priroria.power.shudian.ui.main.MainGoogleActivity;
import com.priroria.power.shudian.ui.main.find.FindAMapActivity;
import com.priroria.power.shudian.ui.main.find.FindGoogleActivity;
import com.priroria.power.shudian.ui.order.OrderActivity;
import com.priroria.power.shudian.ui.order.OrderDetailsActivity;
import com.priroria.power.shudian.ui.partner.PartnerActivity;
import com.priroria.power.shudian.ui.problem.ProblemActivity;
import com.priroria.power.shudian.ui.setting.SettingActivity;
import com.priroria.power.shudian.ui.setting.about.AboutUsActivity;
import com.priroria.power.shudian.ui.setting.help.HelpCenterActivity;
import com.priroria.power.shudian.ui.setting.name.UpdateUserNameActivity;
import com.priroria.power.shudian.ui.setting.phone.UpdateUserPhoneActivity;
import com.priroria.power.shudian.ui.store.StoreActivity;
import com.priroria.power.shudian.ui.store.StoreDetailActivity;
import com.priroria.power.shudian.ui.wallet.WalletActivity;
import com.priroria.power.shudian.ui.wallet.deposit.PayDepositActivity;
import com.priroria.power.shudian.ui.wallet.deposit.ReturnDepositActivity;
import com.priroria.power.shudian.ui.wallet.recharge.RechargeActivity;
import com.priroria.power.shudian.ui.wallet.transaction.TransactionDetailActivity;
import com.priroria.power.shudian.ui.web.WebActivity;

import dagger.Component;

/**
 * Bindings that carry this scope are cached once per component instance, so separately built
 * components do not share them. The scope must differ from the Singleton scope of AppComponent,
 * because Dagger rejects a dependent component that reuses its dependency's scope.
 */
@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class})
public interface ActivityComponent {

    // Members injection follows the declared parameter type. A subclass passed here only receives
    // members declared on this type or its superclasses, so every new screen needs its own method
    // of this form.
    void injectMainAMapActivity(MainAMapActivity mainAMapActivity);

    void injectMainGoogleActivity(MainGoogleActivity mainGoogleActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectDecideActivity(DecideActivity decideActivity);

    void injectFindAMapActivity(FindAMapActivity findAMapActivity);

    // The Google and AMap variants of a screen each need a separate method, because injection is
    // not polymorphic.
    void injectFindGoogleActivity(FindGoogleActivity findGoogleActivity);

    void injectSettingActivity(SettingActivity settingActivity);

    void injectProblemActivity(ProblemActivity problemActivity);

    void injectAboutUsActivity(AboutUsActivity aboutUsActivity);

    void injectHelpCenterActivity(HelpCenterActivity helpCenterActivity);

    void injectPartnerActivity(PartnerActivity partnerActivity);

    // This is a provision method, not an injector: it returns the Activity bound in this graph.
    // Something such as ActivityModule must supply that binding, or code generation fails.
    Activity getActivity();

    void injectUpdateUserNameActivity(UpdateUserNameActivity updateUserNameActivity);

    void injectUpdateUserPhoneActivity(UpdateUserPhoneActivity updateUserPhoneActivity);

    void injectPassWordActivity(PassWordActivity passWordActivity);

    void injectStoreDetailActivity(StoreDetailActivity storeDetailActivity);

    void injectLoginByCodeActivity(LoginByCodeActivity loginByCodeActivity);

    void injectCheckSecurityActivity(CheckSecurityActivity checkSecurityActivity);

    void injectRegisterActivity(RegisterActivity registerActivity);

    void injectOrderActivity(OrderActivity orderActivity);

    void injectOrderDetailsActivity(OrderDetailsActivity orderDetailsActivity);

    void injectLineActivity(LineActivity lineActivity);

    void injectCouponActivity(CouponActivity couponActivity);

    void injectBatteryActivity(BatteryActivity batteryActivity);

    void injectBatterySuccessfulActivity(BatterySuccessfulActivity batterySuccessfulActivity);

    void injectStoreActivity(StoreActivity storeActivity);

    void injectLineSuccessfulActivity(LineSuccessfulActivity lineSuccessfulActivity);

    void injectWebActivity(WebActivity webActivity);

    void injectWalletActivity(WalletActivity walletActivity);

    void injectRechargeActivity(RechargeActivity rechargeActivity);

    void injectTransactionDetailActivity(TransactionDetailActivity transactionDetailActivity);

    void injectPayDepositActivity(PayDepositActivity payDepositActivity);

    // An injected field on an activity stays null until the matching method has run on that
    // instance.
    void injectReturnDepositActivity(ReturnDepositActivity returnDepositActivity);

}
