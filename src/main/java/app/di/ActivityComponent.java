package app.di;

import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.WhatsAppConversationComponent;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.MyConversationComponent;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.TiktokConversationComponent;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.SkypeConversationComponent;
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.IphoneMessageConversationComponent;

import components.ActivityMarker;
import fakeui.ChooseThemesComponent;
import fakeui.FakeMessengerComponent;
import fakeui.FakeSkypeComponent;
import fakeui.FakeTiktokComponent;
import fakeui.FakeVideoComponent;
import fakeui.FakeVoiceComponent;
import fakeui.FakeWhatsAppComponent;
import famous.CallPersonFamousComponent;
import famous.MessagePersonFamousComponent;
import famous.VideoPersonFamousComponent;
import generated.GeneratedComponent;
import language.LanguageComponent;
import onboarding.OnBoardingComponent;
import settings.AutoCallEndComponent;
import viewmodel.DefaultFactories;

/**
 * One component per activity, built by ActivityComponentBuilder. Each listed interface adds the
 * inject method for one screen. Adding a screen means adding its interface here and a matching
 * override in ActivityImpl, which extends this class and must implement every method.
 */
public abstract class ActivityComponent implements ChooseThemesComponent,
    FakeMessengerComponent, FakeSkypeComponent, FakeTiktokComponent, FakeVideoComponent,
    FakeVoiceComponent, FakeWhatsAppComponent, CallPersonFamousComponent,
    MessagePersonFamousComponent, VideoPersonFamousComponent, MyConversationComponent,
    IphoneMessageConversationComponent, SkypeConversationComponent,
    TiktokConversationComponent, WhatsAppConversationComponent, LanguageComponent,
    OnBoardingComponent, AutoCallEndComponent, ActivityMarker,
    DefaultFactories.ActivityEntryPoint, GeneratedComponent {}
