/*
 * Builds one Dagger activity component that hands each screen its presenter. The Builder takes an
 * ActivityModule and an AppComponent, and the constructor wires providers in two passes,
 * initializeFirst then initializeSecond. That order is required because the second pass reads
 * providers the first one assigns. Every presenter provider gets the same RetrofitHelper provider,
 * which forwards to the app component. Every activity injector delegates to a BaseActivity
 * injector built around that screen's presenter provider, and each inject method runs the matching
 * injector on the activity passed in.
 */
package com.priroria.power.shudian.component;

import android.app.Activity;

import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.base.BaseActivityMembersInjector;
import com.priroria.power.shudian.di.module.ActivityFactory;
import com.priroria.power.shudian.di.module.ActivityModule;
import com.priroria.power.shudian.presenter.AuthConfigPresenter;
import com.priroria.power.shudian.presenter.AuthPresenter;
import com.priroria.power.shudian.presenter.AuthPresenterFactory;
import com.priroria.power.shudian.presenter.AuthValuePresenter;
import com.priroria.power.shudian.presenter.AuthValuePresenterFactory;
import com.priroria.power.shudian.presenter.CommonQuestionPresenter;
import com.priroria.power.shudian.presenter.CommonQuestionPresenterFactory;
import com.priroria.power.shudian.presenter.CouponPresenter;
import com.priroria.power.shudian.presenter.DevicePresenter;
import com.priroria.power.shudian.presenter.DevicePresenterFactory;
import com.priroria.power.shudian.presenter.GlobalConfigPresenter;
import com.priroria.power.shudian.presenter.DecidePresenter;
import com.priroria.power.shudian.presenter.GlobalConfigPresenterFactory;
import com.priroria.power.shudian.presenter.DecidePresenterFactory;
import com.priroria.power.shudian.presenter.StoreDetailPresenter;
import com.priroria.power.shudian.presenter.StoreDetailPresenterFactory;
import com.priroria.power.shudian.presenter.NearPlacePresenter;
import com.priroria.power.shudian.presenter.NearPlacePresenterFactory;
import com.priroria.power.shudian.presenter.NicknamePresenter;
import com.priroria.power.shudian.presenter.NicknamePresenterFactory;
import com.priroria.power.shudian.presenter.OrderPayPresenter;
import com.priroria.power.shudian.presenter.OrderPayPresenterFactory;
import com.priroria.power.shudian.presenter.AuthConfigPresenterFactory;
import com.priroria.power.shudian.presenter.OrderSearchPresenter;
import com.priroria.power.shudian.presenter.OrderSearchPresenterFactory;
import com.priroria.power.shudian.presenter.PassWordPresenter;
import com.priroria.power.shudian.presenter.PassWordPresenterFactory;
import com.priroria.power.shudian.presenter.PayDepositPresenter;
import com.priroria.power.shudian.presenter.PayDepositPresenterFactory;
import com.priroria.power.shudian.presenter.CouponPresenterFactory;
import com.priroria.power.shudian.presenter.PartnerPresenter;
import com.priroria.power.shudian.presenter.UserRegisterPresenter;
import com.priroria.power.shudian.presenter.PartnerPresenterFactory;
import com.priroria.power.shudian.presenter.UserRegisterPresenterFactory;
import com.priroria.power.shudian.presenter.RentPayPresenter;
import com.priroria.power.shudian.presenter.RentPayPresenterFactory;
import com.priroria.power.shudian.presenter.RentPresenter;
import com.priroria.power.shudian.presenter.RentPresenterFactory;
import com.priroria.power.shudian.presenter.RepairPresenter;
import com.priroria.power.shudian.presenter.RepairPresenterFactory;
import com.priroria.power.shudian.presenter.WalletPayPresenterFactory;
import com.priroria.power.shudian.presenter.SecurityCodePresenter;
import com.priroria.power.shudian.presenter.SecurityCodePresenterFactory;
import com.priroria.power.shudian.presenter.AssetPresenterFactory;
import com.priroria.power.shudian.presenter.SharePresenter;
import com.priroria.power.shudian.presenter.SharePresenterFactory;
import com.priroria.power.shudian.presenter.StorePagePresenter;
import com.priroria.power.shudian.presenter.StorePagePresenterFactory;
import com.priroria.power.shudian.presenter.StorePresenter;
import com.priroria.power.shudian.presenter.StorePresenterFactory;
import com.priroria.power.shudian.presenter.UpdatePhonePresenter;
import com.priroria.power.shudian.presenter.UpdatePhonePresenterFactory;
import com.priroria.power.shudian.presenter.UserSettingsPresenter;
import com.priroria.power.shudian.presenter.UserSettingsPresenterFactory;
import com.priroria.power.shudian.presenter.WalletPayPresenter;
import com.priroria.power.shudian.presenter.TransactionPresenter;
import com.priroria.power.shudian.presenter.AssetPresenter;
import com.priroria.power.shudian.presenter.ReturnDepositPresenter;
import com.priroria.power.shudian.presenter.TransactionPresenterFactory;
import com.priroria.power.shudian.presenter.ReturnDepositPresenterFactory;
import com.priroria.power.shudian.model.http.RetrofitHelper;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Fields come in groups of three per screen: a presenter provider, an injector for BaseActivity of
 * that presenter type, and an injector for the concrete activity. The main and find pairs of map
 * activities share one provider and one base injector between two activity injectors. Field names
 * follow the screen, not the presenter type, so loginPresenterProvider holds an
 * AuthConfigPresenter and batteryPresenterProvider a SharePresenter.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() asks ActivityFactory for the Activity from the
   * module and every later call returns that same object for the life of this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * Not wrapped in DoubleCheck: each get() goes back to AppComponent.getRetrofitHelper(), so any
   * caching of the helper comes from the app component's own provider, not from this field.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Passed to BaseActivityMembersInjector for RegisterActivity. This component does not wrap it in
   * DoubleCheck, so it keeps no presenter of its own between injections.
   */
  private Provider<UserRegisterPresenter> registerPresenterProvider;

  /**
   * Set as a side effect inside the argument to delegatingTo in initializeFirst; every
   * BaseActivity injector field below is filled the same way.
   */
  private MembersInjector<BaseActivity<UserRegisterPresenter>> registerBaseMembersInjector;

  /**
   * Delegates straight to registerBaseMembersInjector, so RegisterActivity receives only the
   * members that the BaseActivity injector sets.
   */
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * LoginActivity is given an AuthConfigPresenter through this provider.
   */
  private Provider<AuthConfigPresenter> loginPresenterProvider;

  private MembersInjector<BaseActivity<AuthConfigPresenter>> loginBaseMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * CheckSecurityActivity is given a SecurityCodePresenter.
   */
  private Provider<SecurityCodePresenter> checkSecurityPresenterProvider;

  private MembersInjector<BaseActivity<SecurityCodePresenter>> checkSecurityBaseMembersInjector;

  private MembersInjector<CheckSecurityActivity> checkSecurityActivityMembersInjector;

  /**
   * LoginByCodeActivity is given an AuthPresenter, a different type from LoginActivity's
   * AuthConfigPresenter.
   */
  private Provider<AuthPresenter> loginByCodePresenterProvider;

  private MembersInjector<BaseActivity<AuthPresenter>> loginByCodeBaseMembersInjector;

  private MembersInjector<LoginByCodeActivity> loginByCodeActivityMembersInjector;

  /**
   * Supplies StorePresenter to both MainGoogleActivity and MainAMapActivity through
   * mainBaseMembersInjector.
   */
  private Provider<StorePresenter> mainPresenterProvider;

  private MembersInjector<BaseActivity<StorePresenter>> mainBaseMembersInjector;

  private MembersInjector<MainGoogleActivity> mainGoogleActivityMembersInjector;

  private MembersInjector<MainAMapActivity> mainAMapActivityMembersInjector;

  private Provider<DecidePresenter> decidePresenterProvider;

  private MembersInjector<BaseActivity<DecidePresenter>> decideBaseMembersInjector;

  private MembersInjector<DecideActivity> decideActivityMembersInjector;

  /**
   * WalletActivity is given an AssetPresenter.
   */
  private Provider<AssetPresenter> walletPresenterProvider;

  private MembersInjector<BaseActivity<AssetPresenter>> walletBaseMembersInjector;

  private MembersInjector<WalletActivity> walletActivityMembersInjector;

  /**
   * RechargeActivity is given a WalletPayPresenter.
   */
  private Provider<WalletPayPresenter> rechargePresenterProvider;

  private MembersInjector<BaseActivity<WalletPayPresenter>> rechargeBaseMembersInjector;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private Provider<ReturnDepositPresenter> returnDepositPresenterProvider;

  private MembersInjector<BaseActivity<ReturnDepositPresenter>> returnDepositBaseMembersInjector;

  private MembersInjector<ReturnDepositActivity> returnDepositActivityMembersInjector;

  private Provider<PayDepositPresenter> payDepositPresenterProvider;

  private MembersInjector<BaseActivity<PayDepositPresenter>> payDepositBaseMembersInjector;

  private MembersInjector<PayDepositActivity> payDepositActivityMembersInjector;

  /**
   * SettingActivity is given a UserSettingsPresenter.
   */
  private Provider<UserSettingsPresenter> settingPresenterProvider;

  private MembersInjector<BaseActivity<UserSettingsPresenter>> settingBaseMembersInjector;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * UpdateUserNameActivity is given a NicknamePresenter.
   */
  private Provider<NicknamePresenter> updateUserNamePresenterProvider;

  private MembersInjector<BaseActivity<NicknamePresenter>> updateUserNameBaseMembersInjector;

  private MembersInjector<UpdateUserNameActivity> updateUserNameActivityMembersInjector;

  private Provider<UpdatePhonePresenter> updateUserPhonePresenterProvider;

  private MembersInjector<BaseActivity<UpdatePhonePresenter>> updateUserPhoneBaseMembersInjector;

  private MembersInjector<UpdateUserPhoneActivity> updateUserPhoneActivityMembersInjector;

  /**
   * TransactionDetailActivity is given a TransactionPresenter.
   */
  private Provider<TransactionPresenter> transactionDetailPresenterProvider;

  private MembersInjector<BaseActivity<TransactionPresenter>> transactionDetailBaseMembersInjector;

  private MembersInjector<TransactionDetailActivity> transactionDetailActivityMembersInjector;

  private Provider<PartnerPresenter> partnerPresenterProvider;

  private MembersInjector<BaseActivity<PartnerPresenter>> partnerBaseMembersInjector;

  private MembersInjector<PartnerActivity> partnerActivityMembersInjector;

  /**
   * OrderActivity is given an OrderSearchPresenter, while OrderDetailsActivity uses an
   * OrderPayPresenter.
   */
  private Provider<OrderSearchPresenter> orderPresenterProvider;

  private MembersInjector<BaseActivity<OrderSearchPresenter>> orderBaseMembersInjector;

  private MembersInjector<OrderActivity> orderActivityMembersInjector;

  /**
   * StoreActivity is given a StorePagePresenter; the StorePresenter type belongs to
   * mainPresenterProvider instead.
   */
  private Provider<StorePagePresenter> storePresenterProvider;

  private MembersInjector<BaseActivity<StorePagePresenter>> storeBaseMembersInjector;

  private MembersInjector<StoreActivity> storeActivityMembersInjector;

  private Provider<StoreDetailPresenter> storeDetailPresenterProvider;

  private MembersInjector<BaseActivity<StoreDetailPresenter>> storeDetailBaseMembersInjector;

  private MembersInjector<StoreDetailActivity> storeDetailActivityMembersInjector;

  /**
   * BatteryActivity is given a SharePresenter.
   */
  private Provider<SharePresenter> batteryPresenterProvider;

  private MembersInjector<BaseActivity<SharePresenter>> batteryBaseMembersInjector;

  private MembersInjector<BatteryActivity> batteryActivityMembersInjector;

  /**
   * Supplies NearPlacePresenter to both FindGoogleActivity and FindAMapActivity through
   * findBaseMembersInjector.
   */
  private Provider<NearPlacePresenter> findPresenterProvider;

  private MembersInjector<BaseActivity<NearPlacePresenter>> findBaseMembersInjector;

  private MembersInjector<FindGoogleActivity> findGoogleActivityMembersInjector;

  private MembersInjector<FindAMapActivity> findAMapActivityMembersInjector;

  private Provider<OrderPayPresenter> orderDetailsPresenterProvider;

  private MembersInjector<BaseActivity<OrderPayPresenter>> orderDetailsBaseMembersInjector;

  private MembersInjector<OrderDetailsActivity> orderDetailsActivityMembersInjector;

  private Provider<CouponPresenter> couponPresenterProvider;

  private MembersInjector<BaseActivity<CouponPresenter>> couponBaseMembersInjector;

  private MembersInjector<CouponActivity> couponActivityMembersInjector;

  /**
   * HelpCenterActivity is given a CommonQuestionPresenter.
   */
  private Provider<CommonQuestionPresenter> helpCenterPresenterProvider;

  private MembersInjector<BaseActivity<CommonQuestionPresenter>> helpCenterBaseMembersInjector;

  private MembersInjector<HelpCenterActivity> helpCenterActivityMembersInjector;

  /**
   * BatterySuccessfulActivity is given a RentPresenter.
   */
  private Provider<RentPresenter> batterySuccessfulPresenterProvider;

  private MembersInjector<BaseActivity<RentPresenter>> batterySuccessfulBaseMembersInjector;

  private MembersInjector<BatterySuccessfulActivity> batterySuccessfulActivityMembersInjector;

  /**
   * ProblemActivity is given a RepairPresenter.
   */
  private Provider<RepairPresenter> problemPresenterProvider;

  private MembersInjector<BaseActivity<RepairPresenter>> problemBaseMembersInjector;

  private MembersInjector<ProblemActivity> problemActivityMembersInjector;

  /**
   * LineActivity is given a RentPayPresenter.
   */
  private Provider<RentPayPresenter> linePresenterProvider;

  private MembersInjector<BaseActivity<RentPayPresenter>> lineBaseMembersInjector;

  private MembersInjector<LineActivity> lineActivityMembersInjector;

  /**
   * LineSuccessfulActivity is given a DevicePresenter.
   */
  private Provider<DevicePresenter> lineSuccessfulPresenterProvider;

  private MembersInjector<BaseActivity<DevicePresenter>> lineSuccessfulBaseMembersInjector;

  private MembersInjector<LineSuccessfulActivity> lineSuccessfulActivityMembersInjector;

  /**
   * AboutUsActivity is given a GlobalConfigPresenter.
   */
  private Provider<GlobalConfigPresenter> aboutUsPresenterProvider;

  private MembersInjector<BaseActivity<GlobalConfigPresenter>> aboutUsBaseMembersInjector;

  private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;

  /**
   * WebActivity is given an AuthValuePresenter.
   */
  private Provider<AuthValuePresenter> webPresenterProvider;

  private MembersInjector<BaseActivity<AuthValuePresenter>> webBaseMembersInjector;

  private MembersInjector<WebActivity> webActivityMembersInjector;

  private Provider<PassWordPresenter> passWordPresenterProvider;

  private MembersInjector<BaseActivity<PassWordPresenter>> passWordBaseMembersInjector;

  private MembersInjector<PassWordActivity> passWordActivityMembersInjector;

  /**
   * Wires the first half of the graph. retrofitHelperProvider is assigned before any presenter
   * factory because each create call receives the field's current value, and assigning it later
   * would hand the factories null. The pass ends with storeDetailPresenterProvider, whose activity
   * injector is built in initializeSecond.
   */
  private void initializeFirst(Builder builder) {
    // ActivityFactory reads builder.activityModule, which build() has already checked for null.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    // Exposes the app component's RetrofitHelper to this component.
    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          // Captures the app component when this component is constructed, so calling
          // Builder.appComponent again after build() does not change where this component gets its
          // RetrofitHelper.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            RetrofitHelper retrofitHelper = appComponent.getRetrofitHelper();
            // A null from the app component fails here, when a presenter factory first asks for
            // the helper, rather than being passed on; the message matches Dagger's check for
            // component methods not marked @Nullable.
            if (retrofitHelper == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return retrofitHelper;
          }
        };
    // MembersInjectors.noOp() means the presenter gets no field or method injection after
    // construction, so its only input from this component is the RetrofitHelper provider.
    this.registerPresenterProvider =
        UserRegisterPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    // Reads inside-out: the presenter provider feeds a BaseActivityMembersInjector whose supertype
    // injector is a no-op. The result is stored in registerBaseMembersInjector, and delegatingTo
    // reuses it as the RegisterActivity injector. Every screen below repeats this shape with its
    // own presenter.
    this.registerActivityMembersInjector =
        MembersInjectors.delegatingTo(
            registerBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), registerPresenterProvider));
    this.loginPresenterProvider =
        AuthConfigPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.loginActivityMembersInjector =
        MembersInjectors.delegatingTo(
            loginBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), loginPresenterProvider));
    this.checkSecurityPresenterProvider =
        SecurityCodePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.checkSecurityActivityMembersInjector =
        MembersInjectors.delegatingTo(
            checkSecurityBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), checkSecurityPresenterProvider));
    this.loginByCodePresenterProvider =
        AuthPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.loginByCodeActivityMembersInjector =
        MembersInjectors.delegatingTo(
            loginByCodeBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), loginByCodePresenterProvider));
    // StorePresenter is built only for the two main activities; its base injector is stored so the
    // MainAMapActivity injector below can reuse it.
    this.mainPresenterProvider =
        StorePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mainGoogleActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mainBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), mainPresenterProvider));
    // MainAMapActivity and MainGoogleActivity share one BaseActivity<StorePresenter> injector, and
    // so one presenter provider. A change to how the main presenter is supplied affects both map
    // variants.
    this.mainAMapActivityMembersInjector = MembersInjectors.delegatingTo(mainBaseMembersInjector);
    this.decidePresenterProvider =
        DecidePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.decideActivityMembersInjector =
        MembersInjectors.delegatingTo(
            decideBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), decidePresenterProvider));
    this.walletPresenterProvider =
        AssetPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.walletActivityMembersInjector =
        MembersInjectors.delegatingTo(
            walletBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), walletPresenterProvider));
    this.rechargePresenterProvider =
        WalletPayPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.rechargeActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rechargeBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), rechargePresenterProvider));
    this.returnDepositPresenterProvider =
        ReturnDepositPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.returnDepositActivityMembersInjector =
        MembersInjectors.delegatingTo(
            returnDepositBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), returnDepositPresenterProvider));
    this.payDepositPresenterProvider =
        PayDepositPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.payDepositActivityMembersInjector =
        MembersInjectors.delegatingTo(
            payDepositBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), payDepositPresenterProvider));
    this.settingPresenterProvider =
        UserSettingsPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.settingActivityMembersInjector =
        MembersInjectors.delegatingTo(
            settingBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), settingPresenterProvider));
    this.updateUserNamePresenterProvider =
        NicknamePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.updateUserNameActivityMembersInjector =
        MembersInjectors.delegatingTo(
            updateUserNameBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), updateUserNamePresenterProvider));
    this.updateUserPhonePresenterProvider =
        UpdatePhonePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.updateUserPhoneActivityMembersInjector =
        MembersInjectors.delegatingTo(
            updateUserPhoneBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), updateUserPhonePresenterProvider));
    this.transactionDetailPresenterProvider =
        TransactionPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.transactionDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(
            transactionDetailBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), transactionDetailPresenterProvider));
    this.partnerPresenterProvider =
        PartnerPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.partnerActivityMembersInjector =
        MembersInjectors.delegatingTo(
            partnerBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), partnerPresenterProvider));
    this.orderPresenterProvider =
        OrderSearchPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.orderActivityMembersInjector =
        MembersInjectors.delegatingTo(
            orderBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), orderPresenterProvider));
    // StoreActivity's presenter comes from its own provider and is not shared with the main
    // screens' StorePresenter.
    this.storePresenterProvider =
        StorePagePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.storeActivityMembersInjector =
        MembersInjectors.delegatingTo(
            storeBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), storePresenterProvider));
    // Only the provider is set here; storeDetailActivityMembersInjector, which reads it, is built
    // at the start of initializeSecond.
    this.storeDetailPresenterProvider =
        StoreDetailPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
  }

  /**
   * Finishes the wiring begun in initializeFirst and must run after it: its first statement reads
   * storeDetailPresenterProvider, and every factory call reads retrofitHelperProvider, both
   * assigned in the first pass. The builder parameter is not read here.
   */
  private void initializeSecond(Builder builder) {
    this.storeDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(
            storeDetailBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), storeDetailPresenterProvider));
    this.batteryPresenterProvider =
        SharePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.batteryActivityMembersInjector =
        MembersInjectors.delegatingTo(
            batteryBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), batteryPresenterProvider));
    this.findPresenterProvider =
        NearPlacePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.findGoogleActivityMembersInjector =
        MembersInjectors.delegatingTo(
            findBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), findPresenterProvider));
    // FindAMapActivity reuses the NearPlacePresenter base injector from the line above, the same
    // sharing used by the two main map activities, so a change to findBaseMembersInjector or
    // findPresenterProvider affects both find variants.
    this.findAMapActivityMembersInjector = MembersInjectors.delegatingTo(findBaseMembersInjector);
    this.orderDetailsPresenterProvider =
        OrderPayPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.orderDetailsActivityMembersInjector =
        MembersInjectors.delegatingTo(
            orderDetailsBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), orderDetailsPresenterProvider));
    this.couponPresenterProvider =
        CouponPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.couponActivityMembersInjector =
        MembersInjectors.delegatingTo(
            couponBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), couponPresenterProvider));
    this.helpCenterPresenterProvider =
        CommonQuestionPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.helpCenterActivityMembersInjector =
        MembersInjectors.delegatingTo(
            helpCenterBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), helpCenterPresenterProvider));
    // BatterySuccessfulActivity gets a RentPresenter, while BatteryActivity above uses a
    // SharePresenter, so the two battery screens do not share a presenter type.
    this.batterySuccessfulPresenterProvider =
        RentPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.batterySuccessfulActivityMembersInjector =
        MembersInjectors.delegatingTo(
            batterySuccessfulBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), batterySuccessfulPresenterProvider));
    this.problemPresenterProvider =
        RepairPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.problemActivityMembersInjector =
        MembersInjectors.delegatingTo(
            problemBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), problemPresenterProvider));
    // LineActivity's RentPayPresenter and LineSuccessfulActivity's DevicePresenter are separate
    // types, like the battery pair above.
    this.linePresenterProvider =
        RentPayPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.lineActivityMembersInjector =
        MembersInjectors.delegatingTo(
            lineBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), linePresenterProvider));
    this.lineSuccessfulPresenterProvider =
        DevicePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.lineSuccessfulActivityMembersInjector =
        MembersInjectors.delegatingTo(
            lineSuccessfulBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), lineSuccessfulPresenterProvider));
    this.aboutUsPresenterProvider =
        GlobalConfigPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.aboutUsActivityMembersInjector =
        MembersInjectors.delegatingTo(
            aboutUsBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), aboutUsPresenterProvider));
    this.webPresenterProvider =
        AuthValuePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.webActivityMembersInjector =
        MembersInjectors.delegatingTo(
            webBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), webPresenterProvider));
    // Last step of the wiring. A new screen needs a provider and injector here or in
    // initializeFirst, placed after the providers they read, plus an inject method below.
    this.passWordPresenterProvider =
        PassWordPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.passWordActivityMembersInjector =
        MembersInjectors.delegatingTo(
            passWordBaseMembersInjector =
                BaseActivityMembersInjector.create(
                    MembersInjectors.noOp(), passWordPresenterProvider));
  }

  /**
   * Returns the same Activity on every call because activityProvider is wrapped in DoubleCheck;
   * only the first call asks the module.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * Each inject method hands the activity to the injector built for it. What gets set is decided
   * by BaseActivityMembersInjector, which was given that screen's presenter provider.
   */
  @Override
  public void injectSettingActivity(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void injectUpdateUserPhoneActivity(UpdateUserPhoneActivity updateUserPhoneActivity) {
    updateUserPhoneActivityMembersInjector.injectMembers(updateUserPhoneActivity);
  }

  @Override
  public void injectUpdateUserNameActivity(UpdateUserNameActivity updateUserNameActivity) {
    updateUserNameActivityMembersInjector.injectMembers(updateUserNameActivity);
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void injectPassWordActivity(PassWordActivity passWordActivity) {
    passWordActivityMembersInjector.injectMembers(passWordActivity);
  }

  @Override
  public void injectWalletActivity(WalletActivity walletActivity) {
    walletActivityMembersInjector.injectMembers(walletActivity);
  }

  @Override
  public void injectTransactionDetailActivity(TransactionDetailActivity transactionDetailActivity) {
    transactionDetailActivityMembersInjector.injectMembers(transactionDetailActivity);
  }

  @Override
  public void injectLineActivity(LineActivity lineActivity) {
    lineActivityMembersInjector.injectMembers(lineActivity);
  }

  @Override
  public void injectRegisterActivity(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void injectProblemActivity(ProblemActivity problemActivity) {
    problemActivityMembersInjector.injectMembers(problemActivity);
  }

  @Override
  public void injectCouponActivity(CouponActivity couponActivity) {
    couponActivityMembersInjector.injectMembers(couponActivity);
  }

  /**
   * FindAMapActivity and FindGoogleActivity reach the same base injector, so both are injected
   * from findPresenterProvider.
   */
  @Override
  public void injectFindAMapActivity(FindAMapActivity findAMapActivity) {
    findAMapActivityMembersInjector.injectMembers(findAMapActivity);
  }

  @Override
  public void injectFindGoogleActivity(FindGoogleActivity findGoogleActivity) {
    findGoogleActivityMembersInjector.injectMembers(findGoogleActivity);
  }

  @Override
  public void injectReturnDepositActivity(ReturnDepositActivity returnDepositActivity) {
    returnDepositActivityMembersInjector.injectMembers(returnDepositActivity);
  }

  @Override
  public void injectLoginByCodeActivity(LoginByCodeActivity loginByCodeActivity) {
    loginByCodeActivityMembersInjector.injectMembers(loginByCodeActivity);
  }

  @Override
  public void injectWebActivity(WebActivity webActivity) {
    webActivityMembersInjector.injectMembers(webActivity);
  }

  @Override
  public void injectDecideActivity(DecideActivity decideActivity) {
    decideActivityMembersInjector.injectMembers(decideActivity);
  }

  @Override
  public void injectPartnerActivity(PartnerActivity partnerActivity) {
    partnerActivityMembersInjector.injectMembers(partnerActivity);
  }

  @Override
  public void injectBatteryActivity(BatteryActivity batteryActivity) {
    batteryActivityMembersInjector.injectMembers(batteryActivity);
  }

  @Override
  public void injectHelpCenterActivity(HelpCenterActivity helpCenterActivity) {
    helpCenterActivityMembersInjector.injectMembers(helpCenterActivity);
  }

  @Override
  public void injectCheckSecurityActivity(CheckSecurityActivity checkSecurityActivity) {
    checkSecurityActivityMembersInjector.injectMembers(checkSecurityActivity);
  }

  @Override
  public void injectRechargeActivity(RechargeActivity rechargeActivity) {
    rechargeActivityMembersInjector.injectMembers(rechargeActivity);
  }

  /**
   * MainGoogleActivity and MainAMapActivity reach the same base injector, so both are injected
   * from mainPresenterProvider.
   */
  @Override
  public void injectMainGoogleActivity(MainGoogleActivity mainGoogleActivity) {
    mainGoogleActivityMembersInjector.injectMembers(mainGoogleActivity);
  }

  @Override
  public void injectPayDepositActivity(PayDepositActivity payDepositActivity) {
    payDepositActivityMembersInjector.injectMembers(payDepositActivity);
  }

  @Override
  public void injectLineSuccessfulActivity(LineSuccessfulActivity lineSuccessfulActivity) {
    lineSuccessfulActivityMembersInjector.injectMembers(lineSuccessfulActivity);
  }

  @Override
  public void injectAboutUsActivity(AboutUsActivity aboutUsActivity) {
    aboutUsActivityMembersInjector.injectMembers(aboutUsActivity);
  }

  @Override
  public void injectOrderActivity(OrderActivity orderActivity) {
    orderActivityMembersInjector.injectMembers(orderActivity);
  }

  @Override
  public void injectStoreActivity(StoreActivity storeActivity) {
    storeActivityMembersInjector.injectMembers(storeActivity);
  }

  @Override
  public void injectOrderDetailsActivity(OrderDetailsActivity orderDetailsActivity) {
    orderDetailsActivityMembersInjector.injectMembers(orderDetailsActivity);
  }

  @Override
  public void injectMainAMapActivity(MainAMapActivity mainAMapActivity) {
    mainAMapActivityMembersInjector.injectMembers(mainAMapActivity);
  }

  @Override
  public void injectStoreDetailActivity(StoreDetailActivity storeDetailActivity) {
    storeDetailActivityMembersInjector.injectMembers(storeDetailActivity);
  }

  @Override
  public void injectBatterySuccessfulActivity(BatterySuccessfulActivity batterySuccessfulActivity) {
    batterySuccessfulActivityMembersInjector.injectMembers(batterySuccessfulActivity);
  }

  /**
   * Private, so instances come only from Builder.build(), after both inputs have been checked.
   */
  private ActivityComponentImpl(Builder builder) {
    initializeFirst(builder);
    initializeSecond(builder);
  }

  /**
   * Each call returns a new Builder with both inputs unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs. Both setters return the Builder for chaining and reject null at once,
   * so build() only has to catch inputs that were never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required and neither has a default, unlike AppComponentImpl, which creates
     * a NetworkModule when none is given. Building twice from one Builder gives two components over
     * the same module and app component.
     */
    public ActivityComponent build() {
      // Checked before construction so the factories in initializeFirst never see a missing module
      // or app component.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new ActivityComponentImpl(this);
    }

    /**
     * Calling this again replaces the module for later build() calls only; components already
     * built keep the activityProvider made from the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Calling this again affects only later build() calls; a built component keeps the app
     * component its RetrofitHelper factory captured.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
