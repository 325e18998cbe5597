/*
 * Builds the app's dependency graph from one ApplicationContextModule: Builder.build returns
 * SingletonCImpl, which caches a SignalHolder, an ApiInterface made from a logging interceptor,
 * OkHttp client and Retrofit, and a DataRepository made from those two. Each child component keeps
 * a reference to its parent, so the retained, activity, fragment and view-model components all
 * reach the same singleton providers. The activity component gives Hilt the set of view model keys
 * and a view-model component builder. For each key, the view-model component's map creates a new
 * view model from the shared repository and then sets its error manager.
 */
package com.ixvenex.poker;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixvenex.poker.base.BaseViewModel;
import com.ixvenex.poker.base.ErrorManagerInjector;
import com.ixvenex.poker.bottomsheet.OtpBottomSheet;
import com.ixvenex.poker.model.error.ErrorManager_Factory;
import com.ixvenex.poker.model.error.ErrorMapper_Factory;
import com.ixvenex.poker.myprofile.MyProfileActivity;
import com.ixvenex.poker.myprofile.MyProfileActivityViewModelKeyProvider;
import com.ixvenex.poker.myprofile.MyProfileActivityViewModel_Factory;
import com.ixvenex.poker.network.ApiInterface;
import com.ixvenex.poker.network.NetworkModule_ProvideApiInterfaceFactory;
import com.ixvenex.poker.network.NetworkModule_ProvideLoggingInterceptorFactory;
import com.ixvenex.poker.network.NetworkModule_ProvideOkHttpClientFactory;
import com.ixvenex.poker.network.NetworkModule_ProvideRepositoryFactory;
import com.ixvenex.poker.network.NetworkModule_ProvideRetrofitFactory;
import com.ixvenex.poker.network.NetworkModule_ProvideUtilsFactory;
import com.ixvenex.poker.repository.DataRepository;
import com.ixvenex.poker.utils.SignalHolder;
import com.ixvenex.poker.view.AppUpdateActivity;
import com.ixvenex.poker.view.ForgetPasswordActivity;
import com.ixvenex.poker.view.LoginActivity;
import com.ixvenex.poker.view.MainActivity;
import com.ixvenex.poker.view.PayUMoneyActivity;
import com.ixvenex.poker.view.PaymentActivity;
import com.ixvenex.poker.view.PaymentStatusActivity;
import com.ixvenex.poker.view.ResetPasswordActivity;
import com.ixvenex.poker.view.SignUpActivity;
import com.ixvenex.poker.view.VerifyMobileNumberActivity;
import com.ixvenex.poker.view.bottomsheet.PageDescriptionBottomSheet;
import com.ixvenex.poker.view.fragments.DocumentVerificationFragment;
import com.ixvenex.poker.view.fragments.DocumentVerificationViewModelFactory;
import com.ixvenex.poker.view.fragments.DocumentVerificationViewModelKeyProvider;
import com.ixvenex.poker.view.fragments.PersonalDetailsFragment;
import com.ixvenex.poker.view.fragments.PersonalDetailsViewModelFactory;
import com.ixvenex.poker.view.fragments.PersonalDetailsViewModelKeyProvider;
import com.ixvenex.poker.view.fragments.ProfileSharedViewModelFactory;
import com.ixvenex.poker.view.fragments.ProfileSharedViewModelKeyFactory;
import com.ixvenex.poker.view.fragments.WithdrawFragment;
import com.ixvenex.poker.view.fragments.WithdrawViewModelFactory;
import com.ixvenex.poker.view.fragments.WithdrawViewModelKeyProvider;
import com.ixvenex.poker.viewmodel.AppUpdateViewModelFactory;
import com.ixvenex.poker.viewmodel.AppUpdateViewModelKeyProvider;
import com.ixvenex.poker.viewmodel.AvatarViewModelFactory;
import com.ixvenex.poker.viewmodel.AvatarViewModelKeyProvider;
import com.ixvenex.poker.viewmodel.ForgetPasswordViewModelFactory;
import com.ixvenex.poker.viewmodel.ForgetPasswordViewModelKeyProvider;
import com.ixvenex.poker.viewmodel.LoginViewModelFactory;
import com.ixvenex.poker.viewmodel.LoginViewModelKeyProvider;
import com.ixvenex.poker.viewmodel.PaymentStatusViewModelFactory;
import com.ixvenex.poker.viewmodel.PaymentStatusViewModelKeyProvider;
import com.ixvenex.poker.viewmodel.PaytmViewModelFactory;
import com.ixvenex.poker.viewmodel.PaytmViewModelKeyProvider;
import com.ixvenex.poker.viewmodel.ResetPasswordViewModelFactory;
import com.ixvenex.poker.viewmodel.ResetPasswordViewModelKeyProvider;
import com.ixvenex.poker.viewmodel.SignupViewModelFactory;
import com.ixvenex.poker.viewmodel.SignupViewModelKeyProvider;
import com.ixvenex.poker.viewmodel.VerifyMobileViewModelFactory;
import com.ixvenex.poker.viewmodel.VerifyMobileViewModelKeyProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

/**
 * The application's component tree, written by hand in the shape of Dagger's generated code (no
 * annotation processor runs here): the singleton component with NetworkModule's bindings, and the
 * activity-retained, activity, fragment, view, view-with-fragment, view-model and service
 * components that the abstract Hilt*Component classes declare. Each @HiltViewModel is built
 * through HiltViewModelFactory from the map keyed by its *ViewModelKey string.
 */
public final class DaggerAppComponent {
  /**
   * No instance is ever made; the class only holds builder() and the nested components.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new Builder, which needs applicationContextModule before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the context module is kept as an instance; every other module is reached through static
   * factory methods, so none needs to be passed in.
   */
  public static final class Builder {
    /**
     * Null until applicationContextModule is called; build checks it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws at this call on a null module, so the error shows where the module is
     * passed rather than later in build.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * build throws IllegalStateException naming ApplicationContextModule if it was never set.
     * Every call makes a new SingletonCImpl, so two builds give two graphs with separate cached
     * instances.
     */
    public HiltActivityRetainedBridge build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root of the graph; the retained and service components are created from it, and the view-model
   * component reads its providers.
   */
  private static final class SingletonCImpl extends HiltActivityRetainedBridge {
    /**
     * Kept so that context() can ask the module for the application context each time.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * DoubleCheck caches the first result under a lock, so every get returns one SignalHolder,
     * shared by SplashScreen injection and the repository.
     */
    private final Provider<SignalHolder> provideUtilsProvider =
        DoubleCheck.provider(NetworkModule_ProvideUtilsFactory::provideUtils);

    /**
     * The interceptor, client and Retrofit are created inside this lambda on the first get and
     * kept only as parts of the ApiInterface; later gets return that same ApiInterface without
     * rebuilding the chain.
     */
    private final Provider<ApiInterface> provideApiInterfaceProvider = DoubleCheck.provider(
        () -> NetworkModule_ProvideApiInterfaceFactory.provideApiInterface(
            NetworkModule_ProvideRetrofitFactory.provideRetrofit(
                NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(
                    NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor()))));

    /**
     * Reads the two cached providers, so the repository shares their instances; nothing is built
     * until the first view model asks for it.
     */
    private final Provider<DataRepository> provideRepositoryProvider = DoubleCheck.provider(
        () -> NetworkModule_ProvideRepositoryFactory.provideRepository(
            provideApiInterfaceProvider.get(), provideUtilsProvider.get()));

    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
    }

    /**
     * Called once per view model by withErrorManager, to give each ErrorMapper the application
     * context.
     */
    Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * Nothing is set on App; the method only meets the contract.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * An empty set contributes no value for this setting, so Hilt keeps its default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    /**
     * The lambda is the builder's build method; each build makes a separate retained component
     * that shares this singleton.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return () -> new ActivityRetainedCImpl(this);
    }

    /**
     * The service is only checked for null and not kept, since ServiceCImpl has no bindings that
     * use it.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder() {
        @Override
        public ServiceComponentBuilder service(Service service) {
          Preconditions.checkNotNull(service);
          return this;
        }

        @Override
        public ServiceCImpl build() {
          // A new, empty component on every build.
          return new ServiceCImpl();
        }
      };
    }
  }

  /**
   * Holds the singleton so that the activity components built from it can reach its providers.
   */
  private static final class ActivityRetainedCImpl extends HiltActivityRetainedComponent {
    private final SingletonCImpl singletonCImpl;

    /**
     * Cached per retained component, so every lifecycle request on one instance returns the same
     * object.
     */
    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider =
        DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // The activity is stored only so that build can require it; ActivityCImpl never receives it.
      return new ActivityComponentBuilder() {
        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          this.activity = Preconditions.checkNotNull(activity);
          return this;
        }

        @Override
        public ActivityCImpl build() {
          // Throws IllegalStateException if activity() was not called before build.
          Preconditions.checkBuilderRequirement(activity, Activity.class);
          // A new activity component on each build, tied to both parents.
          return new ActivityCImpl(singletonCImpl, ActivityRetainedCImpl.this);
        }
      };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * Activity-level component: it sets fields on activities and supplies Hilt's view-model factory
   * inputs, which its fragments reuse.
   */
  private static final class ActivityCImpl extends HiltActivityComponent {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    /**
     * The SignalHolder set here is the singleton's cached instance, so it is the same object the
     * repository was built with.
     */
    @Override
    public void injectSplashScreen(SplashScreen splashScreen) {
      SplashScreenMembersInjector.injectUtilsHelper(splashScreen, singletonCImpl.provideUtilsProvider.get());
    }

    /**
     * This and the activity inject methods below set nothing on the activity.
     */
    @Override
    public void injectMyProfileActivity(MyProfileActivity activity) {
    }

    @Override
    public void injectAppUpdateActivity(AppUpdateActivity activity) {
    }

    @Override
    public void injectForgetPasswordActivity(ForgetPasswordActivity activity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectPayUMoneyActivity(PayUMoneyActivity activity) {
    }

    @Override
    public void injectPaymentActivity(PaymentActivity activity) {
    }

    @Override
    public void injectPaymentStatusActivity(PaymentStatusActivity activity) {
    }

    @Override
    public void injectResetPasswordActivity(ResetPasswordActivity activity) {
    }

    @Override
    public void injectSignUpActivity(SignUpActivity activity) {
    }

    @Override
    public void injectVerifyMobileNumberActivity(VerifyMobileNumberActivity activity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new key set and a new view-model component builder; FragmentCImpl calls
      // this too.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          getViewModelKeys(), getViewModelComponentBuilder());
    }

    /**
     * The names of the view models HiltViewModelFactory builds; any other class goes to the
     * default factory.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // The capacity of 16 matches the 16 keys. The keys come from the same provider calls as the
      // keys of getHiltViewModelMap, so a new view model must be added to both; a view model whose
      // key is only in the map is not built from it.
      return SetBuilder.<String>newSetBuilder(16)
          .add(AppUpdateViewModelKeyProvider.key())
          .add(AvatarViewModelKeyProvider.key())
          .add(DocumentVerificationViewModelKeyProvider.providesKey())
          .add(ForgetPasswordViewModelKeyProvider.key())
          .add(HomeViewModelKeyProvider.provide())
          .add(LoginViewModelKeyProvider.key())
          .add(MainViewModelKeyProvider.provide())
          .add(MyProfileActivityViewModelKeyProvider.provideKey())
          .add(PaymentStatusViewModelKeyProvider.key())
          .add(PaytmViewModelKeyProvider.key())
          .add(PersonalDetailsViewModelKeyProvider.providesKey())
          .add(ProfileSharedViewModelKeyFactory.providesKey())
          .add(ResetPasswordViewModelKeyProvider.key())
          .add(SignupViewModelKeyProvider.key())
          .add(VerifyMobileViewModelKeyProvider.key())
          .add(WithdrawViewModelKeyProvider.providesKey())
          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // The handle and lifecycle are held only to be required at build; ViewModelCImpl gets only
      // the singleton, so no view model here receives a SavedStateHandle.
      return new ViewModelComponentBuilder() {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
          this.savedStateHandle = Preconditions.checkNotNull(handle);
          return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
          this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
          return this;
        }

        @Override
        public ViewModelCImpl build() {
          // Both setters must have been called, or build throws IllegalStateException naming the
          // missing class.
          Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
          Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
          // A new component on each build, so each creation request gets its own ViewModelCImpl
          // that reads the shared singleton.
          return new ViewModelCImpl(singletonCImpl);
        }
      };
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Like the activity builder, the fragment is required but not passed to the component.
      return new FragmentComponentBuilder() {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentCImpl build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          // The fragment component keeps the activity component so that its view model lookups go
          // through the activity's.
          return new FragmentCImpl(ActivityCImpl.this);
        }
      };
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // The view is checked for null and dropped; ViewCImpl has no bindings.
      return new ViewComponentBuilder() {
        @Override
        public ViewComponentBuilder view(View view) {
          Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ViewCImpl build() {
          return new ViewCImpl();
        }
      };
    }
  }

  /**
   * Fragment-level component; its inject methods set nothing on the fragments.
   */
  private static final class FragmentCImpl extends HiltFragmentComponent {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void inject(OtpBottomSheet otpBottomSheet) {
    }

    @Override
    public void inject(PageDescriptionBottomSheet fragment) {
    }

    @Override
    public void inject(DocumentVerificationFragment fragment) {
    }

    @Override
    public void inject(PersonalDetailsFragment fragment) {
    }

    @Override
    public void inject(WithdrawFragment fragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use the activity's key set and view model map, so a fragment and its activity
      // resolve the same names to the same providers.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The view is checked for null and not kept; each build returns a new, empty
      // ViewWithFragmentCImpl.
      return new ViewWithFragmentComponentBuilder() {
        @Override
        public ViewWithFragmentComponentBuilder view(View view) {
          Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ViewWithFragmentCImpl build() {
          return new ViewWithFragmentCImpl();
        }
      };
    }
  }

  /**
   * Creates view models on demand for Hilt's factory, using the singleton's repository.
   */
  private static final class ViewModelCImpl extends HiltViewModelComponent {
    private final SingletonCImpl singletonCImpl;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * The first call anywhere builds the whole network chain; later calls return the same
     * repository.
     */
    private DataRepository repository() {
      return singletonCImpl.provideRepositoryProvider.get();
    }

    /**
     * Each view model gets BaseViewModel's error manager, as its members injector would set it.
     */
    private <T extends BaseViewModel> T withErrorManager(T viewModel) {
      // The view model's constructor has already run, so its error manager is unset during
      // construction. A new ErrorManager and ErrorMapper are made for each view model; only the
      // repository is shared.
      ErrorManagerInjector.injectErrorManager(viewModel, ErrorManager_Factory.newInstance(
          ErrorMapper_Factory.newInstance(singletonCImpl.context())));
      // Returns the instance it was given, so the call can wrap a constructor inside the map's
      // lambdas.
      return viewModel;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Each value makes a new view model on every get. ProfileShared is the one entry built
      // without the repository, and Home and Main are made through create rather than newInstance.
      // Every entry passes through withErrorManager.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(16)
          .put(AppUpdateViewModelKeyProvider.key(),
              () -> withErrorManager(AppUpdateViewModelFactory.newInstance(repository())))
          .put(AvatarViewModelKeyProvider.key(),
              () -> withErrorManager(AvatarViewModelFactory.newInstance(repository())))
          .put(DocumentVerificationViewModelKeyProvider.providesKey(),
              () -> withErrorManager(DocumentVerificationViewModelFactory.newInstance(repository())))
          .put(ForgetPasswordViewModelKeyProvider.key(),
              () -> withErrorManager(ForgetPasswordViewModelFactory.newInstance(repository())))
          .put(HomeViewModelKeyProvider.provide(),
              () -> withErrorManager(HomeViewModelFactory.create(repository())))
          .put(LoginViewModelKeyProvider.key(),
              () -> withErrorManager(LoginViewModelFactory.newInstance(repository())))
          .put(MainViewModelKeyProvider.provide(),
              () -> withErrorManager(MainViewModelFactory.create(repository())))
          .put(MyProfileActivityViewModelKeyProvider.provideKey(),
              () -> withErrorManager(MyProfileActivityViewModel_Factory.newInstance(repository())))
          .put(PaymentStatusViewModelKeyProvider.key(),
              () -> withErrorManager(PaymentStatusViewModelFactory.newInstance(repository())))
          .put(PaytmViewModelKeyProvider.key(),
              () -> withErrorManager(PaytmViewModelFactory.newInstance(repository())))
          .put(PersonalDetailsViewModelKeyProvider.providesKey(),
              () -> withErrorManager(PersonalDetailsViewModelFactory.newInstance(repository())))
          .put(ProfileSharedViewModelKeyFactory.providesKey(),
              () -> withErrorManager(ProfileSharedViewModelFactory.newInstance()))
          .put(ResetPasswordViewModelKeyProvider.key(),
              () -> withErrorManager(ResetPasswordViewModelFactory.newInstance(repository())))
          .put(SignupViewModelKeyProvider.key(),
              () -> withErrorManager(SignupViewModelFactory.newInstance(repository())))
          .put(VerifyMobileViewModelKeyProvider.key(),
              () -> withErrorManager(VerifyMobileViewModelFactory.newInstance(repository())))
          .put(WithdrawViewModelKeyProvider.providesKey(),
              () -> withErrorManager(WithdrawViewModelFactory.newInstance(repository())))
          .build();
    }
  }

  /**
   * Empty: no view bindings exist.
   */
  private static final class ViewCImpl extends HiltViewComponent {
  }

  /**
   * Empty: no bindings for views inside fragments.
   */
  private static final class ViewWithFragmentCImpl extends HiltViewWithFragmentComponent {
  }

  /**
   * Empty: services get no bindings.
   */
  private static final class ServiceCImpl extends HiltServiceComponent {
  }
}
