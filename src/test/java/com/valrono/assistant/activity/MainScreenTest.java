package com.valrono.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.BillingClient;
import com.valrono.assistant.R;

import app.billing.purchase.BillingRepository;
import app.billing3.BillingManager;
import pubg.assistant.bizpermission.animation.SplashGuideActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BillingClient.clearTestState();
        BillingManager.instance = null;
        // the billing singletons outlive each test's application: start from a new process's state
        java.lang.reflect.Field repository = BillingRepository.class.getDeclaredField("INSTANCE");
        repository.setAccessible(true);
        repository.set(null, null);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String started(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startUpShowsItsLinksThenOpensTheMainScreenAfterTwoSeconds() {
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        assertNotNull(startUp.findViewById(R.id.tv_policy));
        assertNotNull(startUp.findViewById(R.id.tv_agreement));
        idle(2100);
        assertEquals(MainActivity.class.getName(), started(shadowOf(startUp).getNextStartedActivity()));
        assertTrue(startUp.isFinishing());
    }

    @Test
    public void mainScreenShowsTheCardsAndItsButtonsLeadToBilling() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(600);
        // first run: the splash guide opens over the main screen
        assertEquals(SplashGuideActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));

        RecyclerView cards = main.findViewById(R.id.card_list);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 4000);
        assertEquals(4, cards.getAdapter().getItemCount());
        // never subscribed: the video card shows its tag, not the lock
        View videoCard = cards.getChildAt(0);
        assertEquals(View.GONE, videoCard.findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, videoCard.findViewById(R.id.iv_tag).getVisibility());

        main.findViewById(R.id.premium_icon).performClick();
        assertEquals(BillingActivity.class.getName(), started(shadowOf(main).getNextStartedActivity()));

        main.findViewById(R.id.btn_buy_now).performClick();
        idle(500);
        assertEquals(1, BillingClient.getLaunchedBillingFlows().size());
    }

    @Test
    public void startWithoutTheGameShowsTheNoGameDialogAndBackAsksOnceBeforeExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(600);
        main.findViewById(R.id.start_fab).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_open));

        main.onBackPressed();
        assertEquals(main.getString(R.string.back_exit_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
    }
}
