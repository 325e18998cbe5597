/*
 * Activity-scoped component type that gathers the activity injector interfaces and several Hilt
 * entry points into one abstract class. A single generated component can then inject each listed
 * activity and also hand out view model factories, fragment component builders and view component
 * builders.
 */
package com.ixvenex.poker;

import com.ixvenex.poker.view.VerifyMobileNumberInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

@ActivityScoped
public abstract class HiltActivityComponent implements HomeActivityInjector, ActivityInjector, com.ixvenex.poker.myprofile.MyProfileActivitySubcomponent, com.ixvenex.poker.view.AppUpdateInjector, com.ixvenex.poker.view.ForgetPasswordInjector, com.ixvenex.poker.view.LoginInjector, com.ixvenex.poker.view.MainInjector, com.ixvenex.poker.view.PayUMoneyInjector, com.ixvenex.poker.view.PaymentInjector, com.ixvenex.poker.view.PaymentStatusInjector, com.ixvenex.poker.view.ResetPasswordInjector, com.ixvenex.poker.view.SignUpInjector, VerifyMobileNumberInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
