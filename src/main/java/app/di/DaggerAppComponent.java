package app.di;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

import com.calmezo.fake.call.prank.fakechat.NTDOtherMyApp;
import com.calmezo.fake.call.prank.fakechat.activity.data.db.demo.NTDDataMusicRoomDatabase;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.ChooseThemesActivityHelper;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewChooseThemesActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeMessengerActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeSkypeActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeTiktokActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeVideoActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeVoiceActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeWhatsAppActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListCallPersonFamousActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListMessagePersonFamousActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListVideoPersonFamousActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.ConversationAdapter;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.MessageAdapterAmPm;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationIphoneMessageActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationSkypeActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationTiktokActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationWhatsAppActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.TextVoiceMessageAdapter;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.TodayChatAdapter;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.WhatsAppConversationInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.MyConversationInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.TiktokConversationInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.SkypeConversationInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.language.NTDOtherLanguageActivityViewModel;
import com.calmezo.fake.call.prank.fakechat.activity.ui.language.NTDViewLanguageActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel;
import com.calmezo.fake.call.prank.fakechat.activity.ui.onboarding.NTDViewOnBoardingActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.settings.NTDViewAutoCallEndActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.settings.ringtone.NTDOtherSettingActivityViewModel;
import com.google.common.collect.o_2;
import com.google.common.collect.q_2;

import builders.ActivityBuilder;
import builders.RetainedBuilder;
import builders.ViewModelBuilder;
import database.DatabaseModule;
import database.RepositoryModule;
import fakeui.FakeMessengerInjector;
import fakeui.FakeSkypeInjector;
import fakeui.FakeTiktokInjector;
import fakeui.FakeVideoInjector;
import fakeui.FakeVoiceInjector;
import fakeui.FakeWhatsAppInjector;
import famous.CallPersonFamousInjector;
import famous.MessagePersonFamousInjector;
import famous.VideoPersonFamousInjector;
import home.MainViewModelKey;
import inject.Provider;
import language.LanguageViewModelKey;
import lifecycle.RetainedLifecycle;
import lifecycle.ViewModelLifecycle;
import manager.AdManager;
import modules.AppContextModule;
import modules.ContextProvider;
import onboarding.OnBoardingInjector;
import onboarding.OnBoardingPagerAdapter;
import repository.MusicRepository;
import ringtone.SettingViewModelKey;
import support.CachingProvider;
import support.Preconditions;
import viewmodel.DefaultFactories;
import viewmodel.FactoryFactories;

import java.util.Map;
import java.util.Set;

/**
 * Wires four scopes by hand. There is one AppComponentImpl per application and one
 * ActivityRetainedComponentImpl per retained scope. Each activity gets an ActivityImpl, and each
 * view model owner gets a ViewModelComponentImpl.
 */
public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppContextModule module;

    private Builder() {}

    public Builder setModule(AppContextModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module must be set through setModule before build is called.
     */
    public ApplicationComponent build() {
      Preconditions.checkRequirement(module, AppContextModule.class);
      return new AppComponentImpl(module);
    }
  }

  /**
   * Takes no inputs. Each build creates a new retained component that shares the same
   * AppComponentImpl and so the same application-level providers.
   */
  private static final class ActivityRetainedComponentBuilder
      implements RetainedBuilder {
    private final AppComponentImpl impl;

    private ActivityRetainedComponentBuilder(AppComponentImpl impl) {
      this.impl = impl;
    }

    @Override
    public ActivityRetainedComponent build() {

      return new ActivityRetainedComponentImpl(impl);
    }
  }

  /**
   * setActivity must be called before build.
   */
  private static final class ActivityComponentBuilder
      implements ActivityBuilder {
    private final AppComponentImpl impl;
    private final ActivityRetainedComponentImpl activityRetainedImpl;
    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.impl = impl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityComponentBuilder setActivity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkRequirement(activity, Activity.class);
      return new ActivityImpl(impl, activityRetainedImpl, activity);
    }
  }

  /**
   * Both setHandle and setLifecycle must be called before build.
   */
  private static final class ViewModelComponentBuilder
      implements ViewModelBuilder {
    private final AppComponentImpl impl;
    private final ActivityRetainedComponentImpl activityRetainedImpl;
    private f0_2 owner;
    private ViewModelLifecycle lifecycle;

    private ViewModelComponentBuilder(AppComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.impl = impl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelComponentBuilder setHandle(f0_2 owner) {
      this.owner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setLifecycle(ViewModelLifecycle lifecycle) {
      this.lifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkRequirement(owner, f0_2.class);
      Preconditions.checkRequirement(lifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(impl, activityRetainedImpl, owner, lifecycle);
    }
  }

  /**
   * The three providers are not wrapped in CachingProvider, so each get constructs a new view
   * model.
   */
  private static final class ViewModelComponentImpl
      extends ViewModelComponent  {
    private final AppComponentImpl impl;
    private final ActivityRetainedComponentImpl activityRetainedImpl;
    /**
     * Self reference handed to each SwitchingProvider so that case 1 can call back into
     * createViewModelFactory.
     */
    private final ViewModelComponentImpl viewModelComponentImpl = this;
    private Provider<NTDOtherLanguageActivityViewModel>
        languageViewModelProvider;
    private Provider<NTDOtherMainActivityViewModel>
        mainViewModelProvider;
    private Provider<NTDOtherSettingActivityViewModel>
        settingsViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedImpl,
        f0_2 owner, ViewModelLifecycle lifecycle) {
      this.impl = impl;
      this.activityRetainedImpl = activityRetainedImpl;


      initialize(owner, lifecycle);

    }

    /**
     * Each call builds a new AdManager around the repository from impl.repositoryProvider.
     */
    private AdManager createViewModelFactory() {
      return new AdManager(impl.repositoryProvider.get());

    }

    /**
     * The ids 0, 1 and 2 must match the cases in SwitchingProvider.get. A wrong id fails only when
     * get is first called, with an AssertionError, not here.
     */
    private void initialize(final f0_2 owner, final ViewModelLifecycle lifecycle) {
      this.languageViewModelProvider =
          new SwitchingProvider<NTDOtherLanguageActivityViewModel>(impl, activityRetainedImpl, viewModelComponentImpl, 0);
      this.mainViewModelProvider =
          new SwitchingProvider<NTDOtherMainActivityViewModel>(impl, activityRetainedImpl, viewModelComponentImpl, 1);
      this.settingsViewModelProvider =
          new SwitchingProvider<NTDOtherSettingActivityViewModel>(impl, activityRetainedImpl, viewModelComponentImpl, 2);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Provider<ViewModel>> getViewModelMap() {
      // Keys are the view models' fully qualified class names. A renamed or moved view model needs
      // its key updated here.
      return o_2.<String, Provider<ViewModel>>j(
          "com.calmezo.fake.call.prank.fakechat.activity.ui.language.NTDOtherLanguageActivityViewModel",
          (Provider) languageViewModelProvider,
          "com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel",
          (Provider) mainViewModelProvider,
          "com.calmezo.fake.call.prank.fakechat.activity.ui.settings.ringtone.NTDOtherSettingActivityViewModel",
          (Provider) settingsViewModelProvider);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl impl;
      private final ActivityRetainedComponentImpl activityRetainedImpl;
      private final ViewModelComponentImpl viewModelComponentImpl;
      private final int id;

      SwitchingProvider(AppComponentImpl impl,
          ActivityRetainedComponentImpl activityRetainedImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.impl = impl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // One class serves all three bindings, and the id chosen in initialize picks which
        // constructor runs.
        switch (id) {
          case 0: // NTDOtherLanguageActivityViewModel
          return (T) new NTDOtherLanguageActivityViewModel(
          );

          case 1: // NTDOtherMainActivityViewModel
          return (T) new NTDOtherMainActivityViewModel(viewModelComponentImpl.createViewModelFactory()
          );

          case 2: // NTDOtherSettingActivityViewModel
          return (T) new NTDOtherSettingActivityViewModel(
          );

          // Reached only if initialize passes an id with no case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The single RetainedLifecycle binding is wrapped in CachingProvider, and b returns it through
   * that provider.
   */
  private static final class ActivityRetainedComponentImpl
      extends ActivityRetainedComponent  {
    private final AppComponentImpl impl;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
    private Provider<RetainedLifecycle> provider;

    private ActivityRetainedComponentImpl(AppComponentImpl impl) {
      this.impl = impl;


      initialize();

    }

    private void initialize() {
      this.provider = CachingProvider.of(
          new SwitchingProvider<RetainedLifecycle>(impl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityBuilder a()
         {
      return new ActivityComponentBuilder(impl, activityRetainedComponentImpl);
    }

    @Override
    public RetainedLifecycle b() {
      return provider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl impl;
      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
      private final int id;

      SwitchingProvider(AppComponentImpl impl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.impl = impl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // RetainedLifecycle
          return (T) dagger.hilt.android.internal.managers.c_2.a();

          // Only id 0 exists in this scope.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Each public inject method forwards to a private helper that sets the activity's fields through
   * a static injector.
   */
  private static final class ActivityImpl extends ActivityComponent  {
    private final AppComponentImpl impl;
    private final ActivityRetainedComponentImpl activityRetainedImpl;
    private final ActivityImpl activityImpl = this;

    private ActivityImpl(AppComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedImpl,
        Activity activityParam) {
      this.impl = impl;
      this.activityRetainedImpl = activityRetainedImpl;


    }

    @Override
    public void injectFakeSkype(NTDViewFakeSkypeActivity fakeSkypeActivity) {
      injectFakeSkypeActivity(fakeSkypeActivity);
    }

    /**
     * Each call passes a new ViewModelComponentBuilder together with the three view model keys.
     */
    @Override
    public DefaultFactories.FactoryFactory newViewModelComponentBuilder(
        ) {
      return FactoryFactories.create(getViewModelKeys(),
          new ViewModelComponentBuilder(impl, activityRetainedImpl));
    }

    @Override
    public void injectFakeVideo(NTDViewFakeVideoActivity fakeVideo) {
      injectFakeVideoActivity(fakeVideo);
    }

    @Override
    public void injectFakeVoice(NTDViewFakeVoiceActivity fakeVoice) {
      injectFakeVoiceActivity(fakeVoice);
    }

    @Override
    public void injectOnBoarding(NTDViewOnBoardingActivity onBoarding) {
      injectOnBoardingActivity(onBoarding);
    }

    @Override
    public void injectChooseThemes(NTDViewChooseThemesActivity chooseThemes) {
      injectChooseThemesActivity(chooseThemes);
    }

    @Override
    public void injectMessagePersonFamous(
        NTDViewListMessagePersonFamousActivity messagePersonFamous) {
      injectMessagePersonActivity(messagePersonFamous);
    }

    @Override
    public void injectVideoPersonFamous(NTDViewListVideoPersonFamousActivity videoPersonFamous) {
      injectVideoPersonActivity(videoPersonFamous);
    }

    @Override
    public void injectFakeMessenger(NTDViewFakeMessengerActivity fakeMessenger) {
      injectFakeMessengerActivity(fakeMessenger);
    }

    @Override
    public void injectTiktokActivity(NTDViewMyConversationTiktokActivity tiktokActivity) {
      injectTiktokConversationActivity(tiktokActivity);
    }

    @Override
    public void injectCallPersonFamous(NTDViewListCallPersonFamousActivity callPersonFamous) {
      injectCallPersonActivity(callPersonFamous);
    }

    @Override
    public void injectIphoneMessageActivity(
        NTDViewMyConversationIphoneMessageActivity iphoneMessageActivity) {
    }

    @Override
    public void injectSkypeActivity(NTDViewMyConversationSkypeActivity activity) {
      injectSkypeConversationActivity(activity);
    }

    @Override
    public void injectWhatsAppActivity(NTDViewMyConversationWhatsAppActivity whatsAppActivity) {
      injectWhatsAppConversationActivity(whatsAppActivity);
    }

    @Override
    public void onAutoCallEnd(NTDViewAutoCallEndActivity autoCallEnd) {
    }

    @Override
    public void injectMyConversationActivity(
        NTDViewMyConversationActivity myConversationActivity) {
      injectConversationActivity(myConversationActivity);
    }

    @Override
    public void injectFakeWhatsApp(NTDViewFakeWhatsAppActivity fakeWhatsApp) {
      injectWhatsAppActivity(fakeWhatsApp);
    }

    @Override
    public void onLanguage(NTDViewLanguageActivity onboardingLanguageActivity) {
    }

    @Override
    public void injectFakeTiktok(NTDViewFakeTiktokActivity fakeTiktok) {
      injectFakeTiktokActivity(fakeTiktok);
    }

    /**
     * These keys correspond to the three entries of ViewModelComponentImpl.getViewModelMap. Adding
     * a view model means adding it in both places.
     */
    public Set<String> getViewModelKeys() {
      return q_2.t(LanguageViewModelKey.provide(), MainViewModelKey.provide(), SettingViewModelKey.provide());
    }

    /**
     * Builds a new AdManager on every call, so two activities never receive the same AdManager
     * instance.
     */
    private AdManager newViewModelFactory() {
      return new AdManager(impl.repositoryProvider.get());
    }

    /**
     * Unlike the other screens, this one receives no AdManager and is handed to
     * ChooseThemesActivityHelper.openChooseThemes instead.
     */
    private NTDViewChooseThemesActivity injectChooseThemesActivity(
        NTDViewChooseThemesActivity instance) {
      ChooseThemesActivityHelper.openChooseThemes(instance);
      return instance;
    }

    private NTDViewFakeMessengerActivity injectFakeMessengerActivity(
        NTDViewFakeMessengerActivity instance) {
      FakeMessengerInjector.setAdManager(instance, newViewModelFactory());
      return instance;
    }

    private NTDViewFakeSkypeActivity injectFakeSkypeActivity(NTDViewFakeSkypeActivity instance) {
      FakeSkypeInjector.setAdManager(instance, newViewModelFactory());
      return instance;
    }

    private NTDViewFakeTiktokActivity injectFakeTiktokActivity(
        NTDViewFakeTiktokActivity instance) {
      FakeTiktokInjector.setAdManager(instance, newViewModelFactory());
      return instance;
    }

    private NTDViewFakeVideoActivity injectFakeVideoActivity(NTDViewFakeVideoActivity instance) {
      FakeVideoInjector.setAdManager(instance, newViewModelFactory());
      return instance;
    }

    private NTDViewFakeVoiceActivity injectFakeVoiceActivity(NTDViewFakeVoiceActivity instance) {
      FakeVoiceInjector.setAdManager(instance, newViewModelFactory());
      return instance;
    }

    private NTDViewFakeWhatsAppActivity injectWhatsAppActivity(
        NTDViewFakeWhatsAppActivity instance) {
      FakeWhatsAppInjector.setAdManager(instance, newViewModelFactory());
      return instance;
    }

    private NTDViewListCallPersonFamousActivity injectCallPersonActivity(
        NTDViewListCallPersonFamousActivity instance) {
      CallPersonFamousInjector.setAdManager(instance, newViewModelFactory());
      return instance;
    }

    private NTDViewListMessagePersonFamousActivity injectMessagePersonActivity(
        NTDViewListMessagePersonFamousActivity instance) {
      MessagePersonFamousInjector.setAdManager(instance, newViewModelFactory());
      return instance;
    }

    private NTDViewListVideoPersonFamousActivity injectVideoPersonActivity(
        NTDViewListVideoPersonFamousActivity instance) {
      VideoPersonFamousInjector.setAdManager(instance, newViewModelFactory());
      return instance;
    }

    private NTDViewMyConversationActivity injectConversationActivity(
        NTDViewMyConversationActivity instance) {
      // The conversation screens each get a newly constructed adapter on every injection.
      MyConversationInjector.setComponent(instance, new ConversationAdapter());
      return instance;
    }

    private NTDViewMyConversationSkypeActivity injectSkypeConversationActivity(
        NTDViewMyConversationSkypeActivity instance) {
      SkypeConversationInjector.setComponent(instance, new MessageAdapterAmPm());
      return instance;
    }

    private NTDViewMyConversationTiktokActivity injectTiktokConversationActivity(
        NTDViewMyConversationTiktokActivity instance) {
      TiktokConversationInjector.setComponent(instance, new TodayChatAdapter());
      return instance;
    }

    private NTDViewMyConversationWhatsAppActivity injectWhatsAppConversationActivity(
        NTDViewMyConversationWhatsAppActivity instance) {
      WhatsAppConversationInjector.setComponent(instance, new TextVoiceMessageAdapter());
      return instance;
    }

    private NTDViewOnBoardingActivity injectOnBoardingActivity(
        NTDViewOnBoardingActivity instance) {
      OnBoardingInjector.setAdapter(instance, new OnBoardingPagerAdapter());
      return instance;
    }
  }

  /**
   * Application scope. The database and repository providers are wrapped in CachingProvider, and
   * the repository provider reads the database provider.
   */
  private static final class AppComponentImpl extends ApplicationComponent  {
    private final AppContextModule module;
    private final AppComponentImpl appComponentImpl = this;
    private Provider<NTDDataMusicRoomDatabase> databaseProvider;
    private Provider<MusicRepository> repositoryProvider;

    private AppComponentImpl(AppContextModule module) {
      this.module = module;


      initialize(module);

    }

    /**
     * The ids run opposite to the assignment order: the database uses id 1 and the repository id
     * 0, and both must match SwitchingProvider.get. The order of these two assignments does not
     * matter, because get resolves impl.databaseProvider only when it is called, after initialize
     * has returned.
     */
    private void initialize(final AppContextModule module) {
      this.databaseProvider = CachingProvider.of(
          new SwitchingProvider<NTDDataMusicRoomDatabase>(appComponentImpl, 1));
      this.repositoryProvider = CachingProvider.of(
          new SwitchingProvider<MusicRepository>(appComponentImpl, 0));
    }

    @Override
    public RetainedBuilder b()
         {
      // Each call returns a new builder bound to this application component.
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    @Override
    public void injectApp(NTDOtherMyApp app) {
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl impl;
      private final int id;

      SwitchingProvider(AppComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // MusicRepository
          // Reads impl.databaseProvider at call time, so the database is requested only when the
          // repository is first built.
          return (T) RepositoryModule.provideRepository(impl.databaseProvider.get());

          case 1: // NTDDataMusicRoomDatabase
          // The context comes from the AppContextModule given to Builder.setModule.
          return (T) DatabaseModule.provideDatabase(ContextProvider.provideContext(impl.module));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
