/*
 * Robolectric tests for the launch flow. On first launch SplashActivity shows PrivateDialog:
 * confirm saves isFirst as 1 and opens MainActivity, cancel exits the process, and its two links
 * open WebViewActivity. On later launches MainActivity opens after a two-second delay. setUp
 * clears the dialog holder and moves the clock forward before each test.
 */
package com.brinovio.android.liferoad.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.brinovio.android.liferoad.shell.activity.SplashActivity;
import com.brinovio.android.liferoad.shell.activity.WebViewActivity;
import com.brinovio.android.liferoad.shell.constant.Constant;
import com.brinovio.android.liferoad.shell.dialog.PrivateDialog;
import com.brinovio.android.liferoad.shell.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

/**
 * Launches the app from its launcher activity, as a phone does. Running this class alone starts
 * the app under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        // PrivateDialog is one holder per process; each test starts as a fresh process would.
        Field instance = PrivateDialog.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so it is set with no target object.
        instance.set(null, null);
        // The clock starts near zero, inside the 500 ms guard of a never-cancelled dialog.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    private SplashActivity launch() {
        // Full setup runs the splash's onCreate, which chooses between the dialog and the delayed
        // start from the stored isFirst value.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void firstLaunchConfirmSavesAndOpensMain() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.dialog_cancel)).getText().toString());

        dialog.findViewById(R.id.dialog_confirg).performClick();

        // Storing 1 is what makes a later launch skip the dialog, as
        // returningLaunchOpensMainAfterTwoSeconds relies on.
        assertEquals(1, SPUtils.getInstance().getInt("isFirst", 0));
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchCancelEndsProcess() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SecurityManager old = System.getSecurityManager();
        int[] status = {-1};
        // This manager records the exit code and throws, so System.exit cannot end the test JVM.
        // checkPermission is overridden empty so that installing this manager and restoring the
        // old one are not refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing here aborts the exit call, so the click unwinds with a
                // SecurityException that the empty catch absorbs.
                throw new SecurityException("exit");
            }
        });
        try {
            dialog.findViewById(R.id.dialog_cancel).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(old);
        }
        // Status 0 shows exit was called with code 0. The dialog was dismissed and the splash
        // finished before that call, and isFirst stays unsaved.
        assertEquals(0, status[0]);
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertEquals(0, SPUtils.getInstance().getInt("isFirst", 0));
    }

    /**
     * Finds the single clickable span at character start, checks that it ends at end, and clicks
     * it. The dialog must stay open and the splash must stay alive while WebViewActivity starts.
     */
    private Intent clickLink(SplashActivity splash, int start, int end) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.dialog_message);
        Spanned text = (Spanned) message.getText();
        // Querying only from start to start plus one picks the span under the link's first
        // character.
        ClickableSpan[] spans = text.getSpans(start, start + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(end, text.getSpanEnd(spans[0]));
        spans[0].onClick(message);
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void privacyLinkOpensPrivacyPage() {
        SplashActivity splash = launch();
        // Characters 142 to 148 hold the privacy link text, including its brackets.
        Intent intent = clickLink(splash, 142, 148);
        assertEquals("《隐私政策》", ((Spanned) ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_message)).getText()).subSequence(142, 148).toString());
        assertEquals(Constant.privacyUrl, intent.getStringExtra("webUrl"));
        // The privacy link sends no type, which WebViewActivity reads as 0.
        assertFalse(intent.hasExtra("type"));
    }

    @Test
    public void termsLinkOpensServicePage() {
        // The service link starts at 149, which leaves one character between the two links.
        Intent intent = clickLink(launch(), 149, 155);
        assertEquals(Constant.serviceUrl, intent.getStringExtra("webUrl"));
        assertEquals(1, intent.getIntExtra("type", 0));
    }

    @Test
    public void webPageLoadsUrlWithItsTitleAndGoesBack() {
        // Each row holds the type extra as text, or null for none, then the expected title and the
        // URL. The null row checks that a missing type gives the privacy title.
        String[][] pages = {{null, "隐私政策", Constant.privacyUrl}, {"1", "服务协议", Constant.serviceUrl}};
        for (String[] page : pages) {
            Intent intent = new Intent().putExtra("webUrl", page[2]);
            if (page[0] != null) {
                intent.putExtra("type", Integer.parseInt(page[0]));
            }
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(page[1], ((TextView) web.findViewById(R.id.app_bar_title)).getText().toString());
            assertEquals(page[2], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            web.findViewById(R.id.back).performClick();
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void returningLaunchOpensMainAfterTwoSeconds() {
        // The value is stored before launch so that onCreate sees a returning user.
        SPUtils.getInstance().save("isFirst", 1);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // At 1900 ms nothing has started. The remaining 100 ms reaches the two-second mark, when
        // MainActivity starts and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void createIgnoresShowWithin500MsOfCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrivateDialog.getInstance().create(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.findViewById(R.id.dialog_cancel).performClick();

        // 499 ms after the cancel, create does nothing, so the latest dialog is still the first
        // one. At 500 ms create shows a new dialog, so the guard lasts just under 500 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        PrivateDialog.getInstance().create(activity);
        assertSame(first, ShadowDialog.getLatestDialog());

        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        PrivateDialog.getInstance().create(activity);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
