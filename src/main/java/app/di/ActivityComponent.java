/*
 * Declares the activity-level component type as an abstract class with no body. It joins the
 * per-screen injector interfaces with Hilt's activity component, the activity view-model entry
 * point and the GeneratedComponent marker. DaggerAppComponent.ActivityImpl extends it and supplies
 * every inject method, and ActivityComponentBuilder.build returns it. Code that reaches the
 * component through one of these interfaces casts it to the interface it needs.
 */
package app.di;

import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.AutoActivityInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.ConversationActivityInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.IphoneMessageActivityInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.SkypeActivityInjector;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.TiktokConversationComponent;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.WhatsAppActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import di.ChooseThemesActivityInjector;
import di.FakeMessengerActivityInjector;
import di.FakeSkypeActivityInjector;
import di.FakeTiktokActivityInjector;
import di.FakeVideoActivityInjector;
import di.FakeVoiceActivityInjector;
import di.FakeWhatsAppActivityInjector;
import injection.CallPersonFamousActivityInjector;
import injection.MessagePersonFamousActivityInjector;
import injection.VideoPersonFamousActivityInjector;

/**
 * Every interface listed here must have its methods implemented in
 * DaggerAppComponent.ActivityImpl, so adding a screen injector here means adding its inject method
 * there too.
 */
public abstract class ActivityComponent implements ChooseThemesActivityInjector,
    FakeMessengerActivityInjector, FakeSkypeActivityInjector, FakeTiktokActivityInjector,
    FakeVideoActivityInjector, FakeVoiceActivityInjector, FakeWhatsAppActivityInjector,
    CallPersonFamousActivityInjector, MessagePersonFamousActivityInjector,
    VideoPersonFamousActivityInjector, ConversationActivityInjector,
    IphoneMessageActivityInjector, SkypeActivityInjector,
    TiktokConversationComponent, WhatsAppActivityInjector, AutoActivityInjector,
    dagger.hilt.android.components.ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {}
