/*
 * Exercises BeautySettingLayout inside a plain Robolectric activity the way a user would. Tabs and
 * list rows are clicked, and the level bar gets synthetic touch events. After each step the main
 * looper is idled for 500 ms so posted work runs. Results are read from two places:
 * BeautyConfigStores for what was persisted, and the face-beauty model from e.q.a().l() for what
 * the renderer received. BeautyConfigObserver is registered on the application in setUp and
 * unregistered in tearDown, which lets panel changes travel to that model.
 */
package com.midebex.beauty.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.core.faceunity.e;
import com.garreza.BeautyConfigObserver;
import com.garreza.ui.widget.BeautyRenderLevelBar;
import com.midebex.beauty.data.BeautyAdapterSource;
import com.midebex.beauty.data.BeautyAdjustObject;
import com.midebex.beauty.data.BeautyConfigStores;
import com.midebex.beauty.data.BeautyContentProvider;
import com.midebex.beauty.data.BeautyCustomFilterObject;
import com.midebex.beauty.data.BeautyObject;
import com.midebex.beauty.data.CommonDatasRepository;
import com.midebex.pretty.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The beauty panel hosted in a plain activity, with the beauty commands applied to the renderer
 * stand-in as on a screen that renders (the observer registered).
 */
@RunWith(RobolectricTestRunner.class)
public class BeautySettingLayoutTest {

    private Application app;
    private BeautySettingLayout panel;
    private final BeautyConfigStores stores = BeautyConfigStores.INSTANCE;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        e.q.a().y();
        // The observer is registered before the panel is built, so the panel's changes reach the
        // face-beauty model from the first interaction.
        BeautyConfigObserver.NOTIFIER.register(app);
        panel = newPanel();
    }

    @After
    public void tearDown() {
        BeautyConfigObserver.NOTIFIER.unregister(app);
    }

    private BeautySettingLayout newPanel() {
        // Each call builds a new activity. This lets valuesSurviveARestart create a second panel
        // that loads its state from the stores.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeautySettingLayout layout = new BeautySettingLayout(activity);
        activity.setContentView(layout);
        idle();
        return layout;
    }

    private static void idle() {
        // 500 ms of main-looper time lets posted work run before the assertions, including
        // anything the bar delays after a release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void tapTab(int position) {
        LinearLayout tabs = panel.findViewById(R.id.tabContainer);
        tabs.getChildAt(position).performClick();
        idle();
    }

    private List<? extends BeautyObject> items() {
        RecyclerView list = panel.findViewById(R.id.rvBeauty);
        return ((BeautyConfigAdapter) list.getAdapter()).getItems();
    }

    private BeautyObject tapItem(String name) {
        RecyclerView list = panel.findViewById(R.id.rvBeauty);
        int position = 0;
        // A linear search by name. A name that is not in the list runs past the end and fails with
        // an index exception.
        while (!items().get(position).getName().equals(name)) {
            position++;
        }
        // Scrolling first makes the RecyclerView lay out and bind the row, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // The item is read again after the click so the caller sees its updated selection and
        // intensity.
        return items().get(position);
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** Presses the level bar at the given fraction of its width, then moves to the same place. */
    private BeautyRenderLevelBar pressLevel(float fraction) {
        BeautyRenderLevelBar bar = panel.findViewById(R.id.beauty_level);
        float y = bar.getHeight() / 2f;
        float x = bar.getWidth() * fraction;
        // A down followed by a move at the same spot, with no up, leaves the finger held, so tests
        // can check the state before release.
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x, y));
        idle();
        return bar;
    }

    private static void release(BeautyRenderLevelBar bar) {
        // The up always happens at the centre. aDragKeepsTheLevelUnderTheFinger shows that this
        // does not move the level from where the press or drag left it.
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f));
        idle();
    }

    private com.faceunity.core.model.facebeauty.a faceBeauty() {
        return e.q.a().l();
    }

    @Test
    public void eachTabListsItsItems() {
        // Tabs are visited from last to first so that the style tab, index 0, is the one showing
        // for the checks after the loop. Its first entry is not fixed, because a saved style is
        // listed first, hence null.
        String[] first = {null, "磨皮", "瘦脸", "无滤镜"};
        // Expected item counts by tab index.
        int[] counts = {13, 8, 18, 67};
        for (int tab = 3; tab >= 0; tab--) {
            tapTab(tab);
            assertEquals(counts[tab], items().size());
            if (first[tab] != null) {
                assertEquals(first[tab], items().get(0).getName());
            }
        }
        // The second entry of the style tab.
        assertEquals("居家素颜", items().get(1).getName());
        // the style tab has no level bar
        assertEquals(View.INVISIBLE, panel.findViewById(R.id.beauty_level).getVisibility());
    }

    @Test
    public void choosingAndSlidingStoresTheValueAndReachesTheRenderer() {
        tapTab(2);
        tapItem("大眼");
        assertEquals("大眼", stores.getSelectedFaceMeiYanName(app));

        BeautyRenderLevelBar bar = pressLevel(0.6f);
        double shown = ((BeautyAdjustObject) items().get(6)).getIntensity();
        // A press at 60% of the width is only bounded, between 0.3 and 0.9, because the bar's side
        // insets shift the exact mapping.
        assertTrue(shown > 0.3 && shown < 0.9);
        // while the finger is down the renderer follows, the store does not
        assertEquals(shown, faceBeauty().S(), 1e-6);
        assertEquals(0.0, stores.getFaceIntensity(app, "大眼"), 1e-6);

        release(bar);
        assertEquals(shown, stores.getFaceIntensity(app, "大眼"), 1e-6);
        // Changing a single value switches the selected style to 自定义.
        assertEquals("自定义", stores.getSelectedStyleName(app));

        tapTab(3);
        BeautyAdjustObject filter = (BeautyAdjustObject) tapItem("气质3");
        assertEquals("气质3", stores.getSelectedFilterName(app));
        // As with the controller, the display name 气质3 reaches the renderer as ziran3.
        assertEquals("ziran3", faceBeauty().Z());
        assertEquals(filter.getIntensity(), faceBeauty().Y(), 1e-6);
    }

    @Test
    public void aDragKeepsTheLevelUnderTheFinger() {
        tapTab(2);
        tapItem("大眼");
        BeautyRenderLevelBar bar = panel.findViewById(R.id.beauty_level);
        // The down is at the centre, the move goes to 80% of the width, and the up is at the
        // centre again. The fill must end at the move point, within half a pixel.
        float x = bar.getWidth() * 0.8f;
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f));
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x, bar.getHeight() / 2f));
        release(bar);
        RectF filled = bar.getBarLevelRectF1();
        assertEquals(x, filled.right, 0.5f);
        // the bar is inset by filled.left on both sides
        assertEquals((x - filled.left) / (bar.getWidth() - 2 * filled.left), stores.getFaceIntensity(app, "大眼"), 1e-3);
    }

    @Test
    public void aTouchRightAfterAReleaseStillStoresItsLevel() {
        tapTab(1);
        tapItem("美白");
        BeautyRenderLevelBar bar = panel.findViewById(R.id.beauty_level);
        // A quick tap at 30% comes before the real press, so the second gesture starts while the
        // first release is still being handled.
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, bar.getWidth() * 0.3f, bar.getHeight() / 2f));
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_UP, bar.getWidth() * 0.3f, bar.getHeight() / 2f));
        // pressed again within the release's 100 ms, and held past it
        release(pressLevel(0.7f));
        // The stored value must equal what the 美白 row shows, which proves the second gesture was
        // stored and not swallowed.
        assertEquals(((BeautyAdjustObject) items().get(1)).getIntensity(), stores.getFaceIntensity(app, "美白"), 1e-6);
    }

    @Test
    public void slidingOverAListWithNoRowShownChangesNothing() {
        tapTab(1);
        tapItem("美白");
        double stored = stores.getFaceIntensity(app, "美白");
        RecyclerView list = panel.findViewById(R.id.rvBeauty);
        ((BeautyConfigAdapter) list.getAdapter()).setItems(new ArrayList<>());
        idle();
        // With no rows in the list the slide has no item to write to, so the stored 美白 value must
        // stay as it was.
        release(pressLevel(0.7f));
        assertEquals(stored, stores.getFaceIntensity(app, "美白"), 1e-6);
    }

    @Test
    public void aServerFilterIsSelectedAndReported() {
        // Registers, as JSON, a bundle path for the server filter name 胶片 before the tab is shown.
        CommonDatasRepository.setFilterBundle("{\"胶片\":\"/data/film.bundle\"}");
        tapTab(3);
        RecyclerView list = panel.findViewById(R.id.rvBeauty);
        ((BeautyConfigAdapter) list.getAdapter()).setItems(Arrays.asList(
                new BeautyCustomFilterObject("无滤镜", true, 0.7, "", "", "", false),
                new BeautyCustomFilterObject("胶片", false, 0.5, "复古", "film.bundle", "", false)));
        idle();
        // Choosing the server filter deselects the 无滤镜 row and records 胶片 as the selected custom
        // filter.
        assertTrue(tapItem("胶片").isSelected());
        assertFalse(items().get(0).isSelected());
        assertEquals("胶片", stores.getSelectedCustomFilterName(app));
    }

    @Test
    public void makeupRowsReplaceWhatARecycledRowShowed() {
        tapTab(2);
        RecyclerView list = panel.findViewById(R.id.rvBeauty);
        ((BeautyConfigAdapter) list.getAdapter()).setItems(BeautyAdapterSource.INSTANCE.getMakeupBeautyConfigs(app));
        idle();
        // Position 1 may be bound into a holder that showed a face row before. The makeup binding
        // must hide the name text and face icon and show only the label.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.name_text).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.face_icon).getVisibility());
        assertEquals("自然裸色", ((TextView) row.findViewById(R.id.label_text)).getText().toString());
    }

    @Test
    public void compareTurnsBeautyOffWhileHeld() {
        tapTab(1);
        tapItem("美白");
        View compare = panel.findViewById(R.id.seekbar);
        // Holding down on the view with id seekbar must disable the face-beauty model, and lifting
        // must enable it again.
        compare.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 1));
        idle();
        assertFalse(faceBeauty().isEnable());
        compare.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1, 1));
        idle();
        assertTrue(faceBeauty().isEnable());
    }

    @Test
    public void resetRestoresTheDefaults() {
        tapTab(2);
        tapItem("小脸");
        release(pressLevel(0.8f));
        assertNotEquals(0.0, stores.getFaceIntensity(app, "小脸"), 1e-6);

        // Reset writes the defaults: 小脸 back to 0, 无 as the selected face item and 自定义 as the
        // style.
        panel.findViewById(R.id.tvReset).performClick();
        idle();
        assertEquals(0.0, stores.getFaceIntensity(app, "小脸"), 1e-6);
        assertEquals("无", stores.getSelectedFaceMeiYanName(app));
        assertEquals("自定义", stores.getSelectedStyleName(app));
        // the lists load from the defaults, and the renderer is rebuilt from them
        tapTab(2);
        // Row 3 is checked unselected at 0, and the face-beauty model is expected back at 0.0 and
        // 0.5.
        assertFalse(items().get(3).isSelected());
        assertEquals(0.0, ((BeautyAdjustObject) items().get(3)).getIntensity(), 1e-6);
        assertEquals(0.0, faceBeauty().H(), 1e-6);
        assertEquals(0.5, faceBeauty().S(), 1e-6);
    }

    @Test
    public void aLookSavedUnderANameIsAStyleThatSetsTheSameValuesAgain() throws InterruptedException {
        tapTab(3);
        tapItem("气质3");
        tapTab(2);
        tapItem("小脸");
        release(pressLevel(0.8f));
        double small = stores.getFaceIntensity(app, "小脸");

        // searchTv opens the panel that takes a name, and submitting it saves the current look
        // under 我的风格.
        panel.findViewById(R.id.searchTv).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.searchPanel).getVisibility());
        ((EditText) panel.findViewById(R.id.etSearch)).setText("我的风格");
        panel.findViewById(R.id.btnSearchSubmit).performClick();
        idle();
        // The write may land after the click returns. The test therefore polls the MULTI_PROCESS
        // MMKV store up to 200 times at 10 ms each until save_beauty_style contains the name.
        MMKV kv = MMKV.mmkvWithID("MULTI_PROCESS", MMKV.MULTI_PROCESS_MODE);
        for (int i = 0; i < 200 && !kv.getString("save_beauty_style", "").contains("我的风格"); i++) {
            Thread.sleep(10);
        }
        idle();

        // The saved style is listed first on tab 0. Tapping 白皙 first changes the filter, so
        // reselecting the saved style has something to restore.
        tapTab(0);
        assertEquals("我的风格", items().get(0).getName());
        tapItem("白皙");
        assertNotEquals("ziran3", faceBeauty().Z());

        tapItem("我的风格");
        assertEquals("我的风格", stores.getSelectedStyleName(app));
        assertEquals("气质3", stores.getSelectedFilterName(app));
        assertEquals("ziran3", faceBeauty().Z());
        assertEquals(small, stores.getFaceIntensity(app, "小脸"), 1e-6);
        // Reselecting restores 气质3 and 小脸's stored value. The renderer gets half of that value,
        // just as 0.8 became 0.4 in BeautyControllerTest.
        assertEquals(small * 0.5, faceBeauty().H(), 1e-6);
    }

    @Test
    public void valuesSurviveARestart() {
        tapTab(1);
        tapItem("红润");
        release(pressLevel(0.7f));
        double stored = stores.getFaceIntensity(app, "红润");

        // The content provider is set up again under its authority, and the value stored before
        // must still read the same through the stores.
        Robolectric.setupContentProvider(BeautyContentProvider.class, "com.midebex.pretty.beauty_config");
        assertEquals(stored, stores.getFaceIntensity(app, "红润"), 1e-6);
        // A new panel in a new activity must load 红润 as selected at row 2, with the stored
        // intensity.
        panel = newPanel();
        tapTab(1);
        assertEquals("红润", stores.getSelectedFaceMeiFuName(app));
        assertTrue(items().get(2).isSelected());
        assertEquals(stored, ((BeautyAdjustObject) items().get(2)).getIntensity(), 1e-6);
    }
}
