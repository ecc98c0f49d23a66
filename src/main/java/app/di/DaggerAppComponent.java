/*
 * Builds the app's dependency graph as a chain of nested component implementations, each holding
 * references to its parents so it can reach their providers. Builder turns an
 * ApplicationContextModule into AppComponentImpl, which owns the database and repository
 * providers. That root hands out retained-scope components, which in turn hand out activity
 * components that fill screen fields, and view-model components that create view models looked up
 * by class-name key. Components must be built top-down, because every child builder is constructed
 * with its parent impls, and each AdManager reaches the shared MusicRepository through
 * impl.repositoryProvider.
 */
package app.di;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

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
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.AutoActivityComponentSetter;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.CallChatAdapter;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.ConversationAdapter;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.ConversationAdapter2;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.MessageAdapterAmPm;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationAutoActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationIphoneMessageActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationSkypeActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationTiktokActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationWhatsAppActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.TodayChatAdapter;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.WhatsAppConversationInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.MyConversationInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.TiktokConversationInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.SkypeConversationInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.language.NTDOtherLanguageActivityViewModel;
import com.calmezo.fake.call.prank.fakechat.activity.ui.language.NTDViewLanguageActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel;
import com.calmezo.fake.call.prank.fakechat.activity.ui.settings.NTDViewAutoCallEndActivity;
import com.calmezo.fake.call.prank.fakechat.activity.ui.settings.ringtone.NTDOtherSettingActivityViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import javax.inject.Provider;
import manager.AdManager;
import repository.MusicRepository;

import java.util.Map;
import java.util.Set;

public final class DaggerAppComponent {
  /**
   * Each call returns a fresh Builder; setModule must be called on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until setModule is called; build rejects a builder whose module is still null.
     */
    private ApplicationContextModule module;

    private Builder() {}

    public Builder setModule(ApplicationContextModule module) {
      // checkNotNull rejects a null module at once, so a bad argument fails here rather than later
      // in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ApplicationComponent build() {
      // Throws if setModule was never called, because module is still null at that point.
      Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
      // Each build makes a separate AppComponentImpl with its own database and repository
      // providers, so cached instances are shared only within one root component.
      return new AppComponentImpl(module);
    }
  }

  private static final class ActivityRetainedComponentBuilder
      implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    /**
     * The root component this builder passes on; the retained component needs it to reach the
     * application-scoped providers.
     */
    private final AppComponentImpl impl;

    private ActivityRetainedComponentBuilder(AppComponentImpl impl) {
      this.impl = impl;
    }

    @Override
    public ActivityRetainedComponent build() {

      // Each build creates a new retained component with its own lifecycle provider, so two builds
      // never share an ActivityRetainedLifecycle.
      return new ActivityRetainedComponentImpl(impl);
    }
  }

  private static final class ActivityComponentBuilder
      implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl impl;
    private final ActivityRetainedComponentImpl activityRetainedImpl;
    /**
     * Required input; it stays null until activity is called, and build rejects it while it is
     * null.
     */
    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.impl = impl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity is rejected immediately instead of at build time.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Fails if activity was never set, so an activity component cannot be built without its
      // Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityImpl(impl, activityRetainedImpl, activity);
    }
  }

  /**
   * savedStateHandle must be called before build.
   */
  private static final class ViewModelComponentBuilder
      implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl impl;
    private final ActivityRetainedComponentImpl activityRetainedImpl;
    /**
     * The SavedStateHandle given through savedStateHandle; null until then, and build checks for
     * it.
     */
    private SavedStateHandle owner;

    private ViewModelComponentBuilder(AppComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.impl = impl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle owner) {
      this.owner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(owner, SavedStateHandle.class);
      // The new view-model component shares this builder's root and retained components, so its
      // view models see the same application-scoped repository.
      return new ViewModelComponentImpl(impl, activityRetainedImpl, owner);
    }
  }

  /**
   * The three providers are not wrapped in DoubleCheck, so each get constructs a new view
   * model.
   */
  private static final class ViewModelComponentImpl
      extends ViewModelComponent  {
    /**
     * Parent components kept so the switching providers can reach the application-scoped
     * repository provider.
     */
    private final AppComponentImpl impl;
    private final ActivityRetainedComponentImpl activityRetainedImpl;
    /**
     * Self-reference handed to each SwitchingProvider so that provider can call
     * createViewModelFactory on this component.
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
        SavedStateHandle owner) {
      this.impl = impl;
      this.activityRetainedImpl = activityRetainedImpl;


      // Runs after both parent fields are assigned, because the providers built in initialize
      // capture impl and activityRetainedImpl.
      initialize(owner);

    }

    /**
     * Builds a new AdManager on every call; because repositoryProvider is wrapped in DoubleCheck,
     * every AdManager made here wraps the same MusicRepository instance.
     */
    private AdManager createViewModelFactory() {
      return new AdManager(impl.repositoryProvider.get());

    }

    /**
     * The ids 0, 1 and 2 given here select the matching case in SwitchingProvider.get, so changing
     * an id here requires changing the switch to match.
     */
    private void initialize(final SavedStateHandle owner) {
      this.languageViewModelProvider =
          new SwitchingProvider<NTDOtherLanguageActivityViewModel>(impl, activityRetainedImpl, viewModelComponentImpl, 0);
      this.mainViewModelProvider =
          new SwitchingProvider<NTDOtherMainActivityViewModel>(impl, activityRetainedImpl, viewModelComponentImpl, 1);
      this.settingsViewModelProvider =
          new SwitchingProvider<NTDOtherSettingActivityViewModel>(impl, activityRetainedImpl, viewModelComponentImpl, 2);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names and must match the three strings returned by
      // ActivityImpl.getViewModelKeys; the raw Provider cast is needed because a Provider of a
      // subclass is not a Provider<ViewModel> in Java generics.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(3).put(
          "com.calmezo.fake.call.prank.fakechat.activity.ui.language.NTDOtherLanguageActivityViewModel",
          (Provider) languageViewModelProvider).put(
          "com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel",
          (Provider) mainViewModelProvider).put(
          "com.calmezo.fake.call.prank.fakechat.activity.ui.settings.ringtone.NTDOtherSettingActivityViewModel",
          (Provider) settingsViewModelProvider).build();
    }

    /**
     * One provider class serves all three view-model bindings, choosing which object to build from
     * the id it was given.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl impl;
      private final ActivityRetainedComponentImpl activityRetainedImpl;
      private final ViewModelComponentImpl viewModelComponentImpl;
      /**
       * Selects the binding in get: 0 for the language view model, 1 for the main view model, 2
       * for the settings view model.
       */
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
        // Example: the provider made with id 1 takes case 1 and returns a new main view model
        // built around a fresh AdManager from createViewModelFactory, while ids 0 and 2 build view
        // models with no arguments.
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

          // Only ids 0 to 2 are ever created in initialize, so reaching this branch means a
          // provider was built with an id the switch does not know.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The single ActivityRetainedLifecycle binding is wrapped in DoubleCheck, and
   * getActivityRetainedLifecycle returns it through that provider.
   */
  private static final class ActivityRetainedComponentImpl
      extends ActivityRetainedComponent  {
    /**
     * The root component, passed on to every activity component this retained component builds.
     */
    private final AppComponentImpl impl;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
    /**
     * Assigned once in initialize; it holds the DoubleCheck wrapper, not the raw
     * SwitchingProvider.
     */
    private Provider<ActivityRetainedLifecycle> provider;

    private ActivityRetainedComponentImpl(AppComponentImpl impl) {
      this.impl = impl;


      initialize();

    }

    private void initialize() {
      // DoubleCheck makes the first get create the lifecycle and cache it, so every later
      // getActivityRetainedLifecycle call on this component returns that same object.
      this.provider = DoubleCheck.provider(
          new SwitchingProvider<ActivityRetainedLifecycle>(impl, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder()
         {
      // Each call returns a new builder, but all of them share this retained component, so every
      // activity component built from here sees one retained lifecycle.
      return new ActivityComponentBuilder(impl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle after the first call rather than creating a new one.
      return provider.get();
    }

    /**
     * Serves the one retained-scope binding; id 0 is the only value initialize passes.
     */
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
          case 0: // ActivityRetainedLifecycle
          // Creates the lifecycle object through its factory's newInstance; caching it is left to
          // the DoubleCheck wrapper in initialize.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-scope component: each public inject method forwards to a private helper that either
   * assigns a new AdManager to a screen field or hands the screen a fresh adapter through a static
   * setComponent call.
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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
        ) {
      // Joins the application from the root module, the set of view-model keys and a new
      // ViewModelComponentBuilder; that builder shares this activity's retained component, so view
      // models built through it belong to the same retained scope.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.module),
          getViewModelKeys(), new ViewModelComponentBuilder(impl, activityRetainedImpl));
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
    public void injectChooseThemes(NTDViewChooseThemesActivity chooseThemes) {
      injectChooseThemesActivity(chooseThemes);
    }

    @Override
    public void inject(
        NTDViewListMessagePersonFamousActivity messagePersonFamous) {
      injectMessagePersonActivity(messagePersonFamous);
    }

    @Override
    public void inject(NTDViewListVideoPersonFamousActivity videoPersonFamous) {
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
    public void inject(NTDViewListCallPersonFamousActivity callPersonFamous) {
      injectCallPersonActivity(callPersonFamous);
    }

    @Override
    public void inject(
        NTDViewMyConversationIphoneMessageActivity iphoneMessageActivity) {
    }

    @Override
    public void inject(NTDViewMyConversationSkypeActivity activity) {
      injectSkypeConversationActivity(activity);
    }

    @Override
    public void inject(NTDViewMyConversationWhatsAppActivity whatsAppActivity) {
      injectWhatsAppConversationActivity(whatsAppActivity);
    }

    // No base casts to this or to onLanguage: these two screens use the plain base.BaseActivity.
    public void onAutoCallEnd(NTDViewAutoCallEndActivity autoCallEnd) {
    }

    @Override
    public void inject(
        NTDViewMyConversationActivity myConversationActivity) {
      injectConversationActivity(myConversationActivity);
    }

    @Override
    public void inject(NTDViewMyConversationAutoActivity autoActivity) {
      // This screen receives a new CallChatAdapter through AutoActivityComponentSetter rather than
      // an AdManager.
      AutoActivityComponentSetter.setComponent(autoActivity, new CallChatAdapter());
    }

    @Override
    public void injectFakeWhatsApp(NTDViewFakeWhatsAppActivity fakeWhatsApp) {
      injectWhatsAppActivity(fakeWhatsApp);
    }

    public void onLanguage(NTDViewLanguageActivity onboardingLanguageActivity) {
    }

    @Override
    public void injectFakeTiktok(NTDViewFakeTiktokActivity fakeTiktok) {
      injectFakeTiktokActivity(fakeTiktok);
    }

    /**
     * These three names must match the keys in ViewModelComponentImpl.getHiltViewModelMap exactly;
     * the set builder is sized for those 3 entries.
     */
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(3)
          .add("com.calmezo.fake.call.prank.fakechat.activity.ui.language.NTDOtherLanguageActivityViewModel")
          .add("com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel")
          .add("com.calmezo.fake.call.prank.fakechat.activity.ui.settings.ringtone.NTDOtherSettingActivityViewModel")
          .build();
    }

    /**
     * Same construction as ViewModelComponentImpl.createViewModelFactory: each injected screen
     * gets its own AdManager, but all of them wrap the one application-scoped MusicRepository.
     */
    private AdManager newViewModelFactory() {
      return new AdManager(impl.repositoryProvider.get());
    }

    /**
     * Unlike the other screens, this one receives no AdManager and is handed to
     * ChooseThemesActivityHelper.refreshThemes instead.
     */
    private NTDViewChooseThemesActivity injectChooseThemesActivity(
        NTDViewChooseThemesActivity instance) {
      // The helper receives the screen itself; nothing else is assigned to this screen here.
      ChooseThemesActivityHelper.refreshThemes(instance);
      return instance;
    }

    /**
     * This and the eight helpers after it each store a newly built AdManager in one field of the
     * screen; the field names differ from screen to screen, but the value is always from
     * newViewModelFactory. The returned instance is ignored by the public inject methods.
     */
    private NTDViewFakeMessengerActivity injectFakeMessengerActivity(
        NTDViewFakeMessengerActivity instance) {
      instance.adManager = newViewModelFactory();
      return instance;
    }

    private NTDViewFakeSkypeActivity injectFakeSkypeActivity(NTDViewFakeSkypeActivity instance) {
      instance.repository = newViewModelFactory();
      return instance;
    }

    private NTDViewFakeTiktokActivity injectFakeTiktokActivity(
        NTDViewFakeTiktokActivity instance) {
      instance.adHelper = newViewModelFactory();
      return instance;
    }

    private NTDViewFakeVideoActivity injectFakeVideoActivity(NTDViewFakeVideoActivity instance) {
      instance.bannerAds = newViewModelFactory();
      return instance;
    }

    private NTDViewFakeVoiceActivity injectFakeVoiceActivity(NTDViewFakeVoiceActivity instance) {
      instance.adLoader = newViewModelFactory();
      return instance;
    }

    private NTDViewFakeWhatsAppActivity injectWhatsAppActivity(
        NTDViewFakeWhatsAppActivity instance) {
      instance.adapter = newViewModelFactory();
      return instance;
    }

    private NTDViewListCallPersonFamousActivity injectCallPersonActivity(
        NTDViewListCallPersonFamousActivity instance) {
      instance.adHelper = newViewModelFactory();
      return instance;
    }

    private NTDViewListMessagePersonFamousActivity injectMessagePersonActivity(
        NTDViewListMessagePersonFamousActivity instance) {
      instance.adHelper = newViewModelFactory();
      return instance;
    }

    private NTDViewListVideoPersonFamousActivity injectVideoPersonActivity(
        NTDViewListVideoPersonFamousActivity instance) {
      instance.adManager = newViewModelFactory();
      return instance;
    }

    /**
     * The four conversation helpers each pass the screen a newly constructed adapter of a
     * different type through a static setComponent call on a separate class, so no adapter
     * instance is shared between screens.
     */
    private NTDViewMyConversationActivity injectConversationActivity(
        NTDViewMyConversationActivity instance) {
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
      WhatsAppConversationInjector.setComponent(instance, new ConversationAdapter2());
      return instance;
    }
  }

  /**
   * Application scope. The database and repository providers are wrapped in DoubleCheck, and
   * the repository provider reads the database provider.
   */
  private static final class AppComponentImpl extends ApplicationComponent  {
    /**
     * Kept so the database can later get its Context and the activity components can get the
     * Application from the same module.
     */
    private final ApplicationContextModule module;
    private final AppComponentImpl appComponentImpl = this;
    /**
     * Cached database provider; the repository reads it when it is first built.
     */
    private Provider<NTDDataMusicRoomDatabase> databaseProvider;
    /**
     * Cached repository provider that every AdManager built by the child components reads from.
     */
    private Provider<MusicRepository> repositoryProvider;

    private AppComponentImpl(ApplicationContextModule module) {
      this.module = module;


      // Runs after module is assigned, since the database case reads impl.module when it is first
      // requested.
      initialize(module);

    }

    private void initialize(final ApplicationContextModule module) {
      // The database is registered with id 1 and the repository with id 0; the order of these two
      // assignments does not matter, because the repository reads databaseProvider only when get
      // is first called. Trace: the first repositoryProvider.get runs case 0, which calls
      // databaseProvider.get, which runs case 1 to open the database; getMusicDao then feeds a new
      // MusicRepository, and both results stay cached for later calls.
      this.databaseProvider = DoubleCheck.provider(
          new SwitchingProvider<NTDDataMusicRoomDatabase>(appComponentImpl, 1));
      this.repositoryProvider = DoubleCheck.provider(
          new SwitchingProvider<MusicRepository>(appComponentImpl, 0));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder()
         {
      // Each call returns a new builder tied to this root component.
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    @Override
    public void injectApp(NTDOtherMyApp app) {
    }

    /**
     * One provider class serves both application-scope bindings, choosing by id; the DoubleCheck
     * wrappers in initialize make each id build at most once.
     */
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
          // Goes through databaseProvider rather than building a database directly, so the
          // repository always uses the single cached database.
          return (T) new MusicRepository(impl.databaseProvider.get().getMusicDao());

          // Opens the database through the companion's getDatabase using the application context.
          case 1: // NTDDataMusicRoomDatabase
          // The context comes from the ApplicationContextModule given to Builder.setModule.
          return (T) NTDDataMusicRoomDatabase.Companion.getDatabase(
              ApplicationContextModule_ProvideContextFactory.provideContext(impl.module));

          // Only ids 0 and 1 are ever created in initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
