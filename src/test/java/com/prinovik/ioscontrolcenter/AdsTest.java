/*
 * Robolectric tests of the ad layer in the state the app's start leaves it. Mediation state is
 * static, so setUp trims it to one network and clears the pick history. The tests drive the single
 * ad thread and the main looper by hand, with awaitLoad and idle, so loads and delayed work finish
 * at known points. Show counts are seeded per placement through PrefsStore, so the limits start
 * from a known value. The tests assert the expected behaviour of AdManager2, FacebookAdManager and
 * the policy from the outside.
 */
package com.prinovik.ioscontrolcenter;

import static com.prinovik.ioscontrolcenter.TestSupport.app;
import static com.prinovik.ioscontrolcenter.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import ads.core.AdManager2;
import ads.core.AdSettings;
import ads.core.AdShowListener;
import ads.core.ViewHelper;
import ads.facebook.adapter.FacebookAdManager;
import ads.facebook.adapter.FacebookInterstitialController;
import ads.facebook.adapter.InterstitialLoadListener;
import ads.facebook.adapter.RetryLoadTask;
import app.ads.core.adapter.AdConfig;
import app.ads.core.tasks.TaskScheduler;
import app.config.AdEventHandler;
import app.config2.AdPolicy;
import app.config2.IntPref;
import app.config2.PrefsStore;
import app.config2.StringListPref;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.flurry.android.FlurryConfig;
import com.prinovik.ioscontrolcenter.activity.MainActivity;
import com.prinovik.ioscontrolcenter.activity.SettingActivity;
import com.prinovik.ioscontrolcenter.dialog.Exit_Dialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private FacebookAdManager network;

    /** Mediation state is static: keep this start's network alone, after its preload has run. */
    @Before
    public void setUp() throws Exception {
        // An empty task on the single-thread executor completes only after the work queued before
        // it. Without this wait, the start's preload could land after the list is reset.
        TaskScheduler.executor.submit(() -> { }).get();
        List<AdConfig> ads = AdManager2.INSTANCE.getAds();
        // The most recent start's network is the last entry; any left by earlier tests are
        // removed.
        network = (FacebookAdManager) ads.get(ads.size() - 1);
        ads.clear();
        ads.add(network);
        // These static fields hold the last pick, the load time and the show times, and would
        // otherwise carry over from one test to the next.
        AdManager2.currentAd = null;
        AdManager2.lastLoadTime = 0;
        AdManager2.lastShownAt.clear();
    }

    @After
    public void tearDown() {
        // Both values are process-wide, so they are reset for the tests that follow.
        System.clearProperty(FlurryConfig.FILE_PROPERTY);
        ViewHelper.debugEnabled = false;
    }

    /** Today's show counts start at 0 (their hidden default can't be read as a number). */
    private static void startCounts(String... placements) {
        for (String placement : placements) PrefsStore.INSTANCE.putString(placement, "0");
    }

    private static int count(String placement) {
        // A -1 result marks a count that was never written.
        return Integer.parseInt(PrefsStore.INSTANCE.getString(placement, "-1"));
    }

    private void preload() throws Exception {
        AdManager2.INSTANCE.preloadAds();
        awaitLoad();
    }

    /** Lets the ad layer's background work, and the loads it posted to the main thread, finish. */
    private static void awaitLoad() throws Exception {
        // Flushes the ad thread first, then lets the main looper run what that work posted to it.
        TaskScheduler.executor.submit(() -> { }).get();
        idle(100);
    }

    private static KProperty property(String name) {
        // Stands in for an AdPolicy property named name. The remote-config test expects a delegate
        // to look up the remote key matching this name.
        return new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), name, "get" + name + "()");
    }

    /** Records what the ad layer hands back: each ad it shows and each error code. */
    private static AdShowListener recording(List<Object> events) {
        return new AdShowListener() {
            @Override
            public boolean onValidate(AdEventHandler ad) {
                // Each event goes into one list, as either a controller or an Integer code, so a
                // test can assert on the order and kind of each outcome.
                events.add(ad);
                return true;
            }

            @Override
            public void onError(int code, String message) {
                events.add(code);
            }
        };
    }

    @Test
    public void bannersFillTheMainSlotAndTheExitDialogsBigSlot() {
        // Seeds the counts of the main screen's banner slot and the exit dialog's big slot.
        startCounts("native_main", "native_photo_dialog");
        MainActivity main = TestSupport.startMain().get();
        idle(100);
        assertEquals(1, main.llAd.getChildCount());
        assertEquals("Ad", ((TextView) main.llAd.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(2, count("native_main"));
        assertFalse(ShadowLog.getLogsForTag("FlurryAgent").isEmpty());

        main.onBackPressed();
        idle(100);
        Exit_Dialog exit = (Exit_Dialog) TestSupport.latestDialog();
        assertEquals(1, exit.llAdDialog.getChildCount());
        // The big size is expected to render the layout with a MediaView in its media slot.
        assertTrue(exit.llAdDialog.findViewById(R.id.native_ad_media) instanceof MediaView);
    }

    @Test
    public void eachPlacementInARowShowsAnInterstitialAndItsActionWaitsUntilItCloses() throws Exception {
        startCounts("", "insert_setting", "insert_main");
        preload();
        SettingActivity settings = TestSupport.openSettings(TestSupport.startBarService());
        MainActivity main = TestSupport.startMain().get();
        settings.onBackPressed();
        // Back doesn't finish the screen at once: the interstitial takes the cached ad and the
        // finish waits for its dismissal.
        assertFalse(settings.isFinishing());
        assertFalse(network.isAdReady());
        idle(100);
        // Running the main looper lets the dismissal through, and with it the deferred finish.
        assertTrue(settings.isFinishing());
        assertEquals(2, count("insert_setting"));

        // The next interstitial loads once the first one's action has run.
        awaitLoad();
        main.onBackPressed();
        // The exit dialog's button3 is expected to go through insert_main before finishing the
        // screen.
        TestSupport.latestDialog().findViewById(R.id.button3).performClick();
        assertFalse(main.isFinishing());
        idle(100);
        assertTrue(main.isFinishing());
        assertEquals(2, count("insert_main"));
    }

    @Test
    public void startBuildsThePolicyFromTheShippedJsonAndRemoteConfigOverridesIt() {
        AdPolicy policy = AdSettings.INSTANCE.getConfig();
        assertEquals(5, policy.getMaxAge());
        assertEquals(5, policy.getRetryLimit());
        assertFalse(policy.isDebug());
        assertEquals(Integer.valueOf(30), policy.resolvedDefaults.get(""));
        // fromJson builds a policy from a string, so single fields can be checked apart from the
        // shipped file.
        assertTrue(AdPolicy.LOADER.fromJson("{\"\": true}").isDebug());
        assertEquals(3, AdPolicy.LOADER.fromJson("{\"\": 3}").getTimeout());

        // The same policy object reads the remote value first, so 9 replaces the shipped 5 without
        // a reload.
        TestSupport.useRemoteConfig("{\"\": 9}");
        assertEquals(9, policy.getMaxAge());

        ViewHelper.debugEnabled = true;
        ShadowLog.clear();
        policy.dump();
        // With logging on, dump is expected to write one log line per line of toString under the
        // loader's tag.
        assertEquals(policy.toString().split("\n").length, ShadowLog.getLogsForTag(AdPolicy.LOADER.getTag()).size());
    }

    @Test
    public void aLoadedNetworkServesThePlacementWhenThePickedOneHasNothingLoaded() throws Exception {
        FacebookAdManager loaded = new FacebookAdManager();
        loaded.loadInterstitial("unit", 0);
        awaitLoad();
        loaded.setRemoteLimit(0); // no shows left today, so the weighted pick passes it over
        AdManager2.INSTANCE.getAds().add(loaded);
        startCounts("insert_main");
        InterstitialAd cached = loaded.getInterstitial();
        List<Object> shown = new ArrayList<>();
        // The pick is expected to land on the setUp network, yet the shown controller must wrap
        // loaded's cached interstitial.
        AdManager2.INSTANCE.showAd("insert_main", recording(shown), 0);
        assertSame(cached, ((FacebookInterstitialController) shown.get(0)).ad);
    }

    @Test
    public void theSpecialPlacementOnlyReportsAnErrorWhenNoOtherNetworkCanServeIt() throws Exception {
        startCounts("");
        preload();
        List<Object> events = new ArrayList<>();
        AdManager2.INSTANCE.showAd("", recording(events), 0);
        // With one network, the expected outcome is the single code 4 and no ad.
        assertEquals(Arrays.asList(4), events);

        FacebookAdManager second = new FacebookAdManager();
        AdManager2.INSTANCE.getAds().add(second);
        events.clear();
        // The show runs off the main thread under a 10-second bound, so a show that stalls fails
        // the test instead of hanging it.
        CompletableFuture.runAsync(() -> AdManager2.INSTANCE.showAd("", recording(events), 0)).get(10, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(4), events);

        network.setDisplayCount(0);
        second.setDisplayCount(0);
        events.clear();
        AdManager2.INSTANCE.showAd("", recording(events), 0);
        // With both weights at 0, the expected code changes to 0.
        assertEquals(Arrays.asList(0), events);
    }

    @Test
    public void weightedPickSkipsANetworkThatCannotShow() {
        FacebookAdManager full = new FacebookAdManager();
        full.setDisplayCount(1000);
        // full outweighs network 1000 to its own weight but has a local limit of 0. Each of the 20
        // picks must therefore still be network.
        full.setLocalLimit(0);
        startCounts("x");
        List<AdConfig> both = Arrays.asList(full, network);
        for (int i = 0; i < 20; i++) {
            assertSame(network, AdManager2.INSTANCE.pickAd("x", both));
        }
        network.setDisplayCount(0);
        // A network with weight 0 is never picked, and with no other candidate the pick is null.
        assertNull(AdManager2.INSTANCE.pickAd("x", Arrays.asList(network)));
    }

    @Test
    public void showLimitCountsPerDay() {
        // With a limit of 2, two increments from a seeded 0 use the day up.
        network.setRemoteLimit(2);
        startCounts("p");
        assertTrue(network.canShow("p"));
        network.impressionStore.increment("p");
        network.impressionStore.increment("p");
        assertFalse(network.canShow("p"));

        Context context = app();
        // Seeds a key with an old yyyyMMdd suffix, as formatDate builds them, then re-inits. The
        // test expects init to drop it while today's count of 2 survives.
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("p20000101", "9").commit();
        PrefsStore.INSTANCE.init(context);
        assertFalse(context.getSharedPreferences("", Context.MODE_PRIVATE).contains("p20000101"));
        assertEquals(2, count("p"));
    }

    @Test
    public void unitKeysAreNotReusedWithinTheCachePeriod() {
        List<String> keys = Arrays.asList("a", "b");
        String first = AdManager2.INSTANCE.pickAvailableKey(keys);
        String second = AdManager2.INSTANCE.pickAvailableKey(keys);
        // Within the cache period, two picks from two keys must differ. A third pick must still
        // return one of them, and an empty list must give the empty string.
        assertNotEquals(first, second);
        assertTrue(keys.contains(AdManager2.INSTANCE.pickAvailableKey(keys)));
        assertEquals("", AdManager2.INSTANCE.pickAvailableKey(new ArrayList<>()));
    }

    @Test
    public void interstitialLoadRetriesThirtySecondsAfterAnErrorUpToThreeAttempts() {
        network.loadInterstitial("unit", 0);
        assertTrue(network.isLoading());
        InterstitialAd ad = new InterstitialAd(app(), "unit");
        InterstitialLoadListener listener = new InterstitialLoadListener(network, "unit", 0, ad);
        // An error is expected to end the load and schedule a retry about 30 s later, kept in
        // timeoutFuture.
        listener.onError(ad, new AdError(1001, "No fill"));
        assertFalse(network.isLoading());
        ScheduledFuture<?> retry = (ScheduledFuture<?>) network.timeoutFuture;
        long delay = retry.getDelay(TimeUnit.MILLISECONDS);
        assertTrue(delay > 29000 && delay <= 30000);

        // Running the retry by hand must cancel the pending future and start loading again.
        new RetryLoadTask(listener).invoke();
        assertTrue(retry.isCancelled());
        assertTrue(network.isLoading());

        network.loading = false;
        // Attempt 3 is past the limit, so no load may start.
        network.loadInterstitial("unit", 3);
        assertFalse(network.isLoading());
    }

    @Test
    public void aCachedInterstitialExpiresAfterThirtyMinutes() throws Exception {
        startCounts("", "insert_main");
        preload();
        InterstitialAd cached = network.getInterstitial();
        List<Object> shown = new ArrayList<>();
        // The cache is fresh, so the cached ad is served at once.
        network.showInterstitial("insert_main", "unit", recording(shown));
        assertSame(cached, ((FacebookInterstitialController) shown.get(0)).ad);

        preload();
        cached = network.getInterstitial();
        // Ages the cache past 30 minutes. The show must then load a new ad, so nothing is reported
        // until the main looper runs.
        network.loadedAt -= 31 * 60 * 1000L;
        shown.clear();
        network.showInterstitial("insert_main", "unit", recording(shown));
        assertTrue(shown.isEmpty());
        idle(100);
        assertNotSame(cached, ((FacebookInterstitialController) shown.get(0)).ad);
    }

    @Test
    public void remoteConfigOverridesThePrefDelegates() {
        // The default of 5 holds until remote config has the key.
        IntPref size = new IntPref(5);
        KProperty sizeProperty = property("size");
        assertEquals(Integer.valueOf(5), size.getValue(null, sizeProperty));
        StringListPref hosts = new StringListPref(null, 1);
        KProperty hostsProperty = property("hosts");

        TestSupport.useRemoteConfig("{\"size\": 9, \"hosts\": \"[\\\"a\\\",\\\"b\\\"]\"}");
        assertEquals(Integer.valueOf(9), size.getValue(null, sizeProperty));
        assertEquals(Arrays.asList("a", "b"), hosts.getValue(null, hostsProperty));

        // A value that doesn't parse as a list leaves the last good list in place. With size gone
        // from remote, setValue's 7 is what reads back.
        TestSupport.useRemoteConfig("{\"hosts\": \"not a list\"}");
        size.setValue(null, sizeProperty, 7);
        assertEquals(Integer.valueOf(7), size.getValue(null, sizeProperty));
        assertEquals(Arrays.asList("a", "b"), hosts.getValue(null, hostsProperty));
    }

    @Test
    public void delayedWorkRunsOnTheMainThreadUnlessCancelled() throws Exception {
        List<Thread> ran = new ArrayList<>();
        TaskScheduler.schedule(10, () -> ran.add(Thread.currentThread()));
        // Cancelled before its 10 ms pass, so this task must never run.
        TaskScheduler.schedule(10, () -> ran.add(null)).cancel(false);
        Thread.sleep(200);
        // After 200 ms both timers are due, yet nothing has run: the first task waits on the main
        // looper until idle runs it there.
        assertTrue(ran.isEmpty());
        idle(10);
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), ran);
    }
}
