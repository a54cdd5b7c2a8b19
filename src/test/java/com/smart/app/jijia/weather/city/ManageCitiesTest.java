/*
 * Seeds saved cities straight through the DAO, opens ManageCitiesActivity, and drives edit mode,
 * delete buttons and drag handles. Results are checked against the database order, sorted by the
 * No column. open makes the first city the located one (type 2) and numbers the cities 0 to n-1.
 * drag sends raw touch events to the list and lays the list out again after each move, because
 * Robolectric draws no frames. setUp empties the saved cities and tearDown closes the screens.
 */
package com.smart.app.jijia.weather.city;

import static com.smart.app.jijia.weather.city.CityScreens.row;
import static com.smart.app.jijia.weather.city.CityScreens.savedRegions;
import static com.smart.app.jijia.weather.city.CityScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.air.AirQualityActivityTest;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Manage cities: delete, reorder by the handle (the located city stays first), the 8-city limit, the last delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ManageCitiesTest {

    private ManageCitiesActivity manage;
    private RecyclerView list;

    @After
    public void tearDown() {
        CityScreens.closeAll();
    }

    @Before
    public void setUp() {
        CityScreens.noSavedCity();
    }

    /** Saves the cities (the first one located), then opens the screen. */
    private void open(String... names) throws InterruptedException {
        List<AddedRegion> regions = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            AddedRegion region = new AddedRegion();
            region.name = names[i];
            // Gives each city a distinct code, counting up from the first.
            region.code = String.valueOf(110101 + i);
            region.type = i == 0 ? 2 : 0;
            // no fixes the starting order, the same order savedRegions sorts by.
            region.no = i;
            regions.add(region);
        }
        CityScreens.regions().insertInTx(regions);
        manage = CityScreens.show(ManageCitiesActivity.class, null);
        list = manage.findViewById(R.id.region_list);
        // Waits until one attached row exists for each city.
        waitFor(() -> list.getChildCount() == names.length);
    }

    private List<String> savedNames() {
        List<String> names = new ArrayList<>();
        for (AddedRegion region : savedRegions()) {
            names.add(region.name);
        }
        return names;
    }

    private void edit() {
        AirQualityActivityTest.onScreen(manage.findViewById(R.id.edit_button));
        manage.findViewById(R.id.edit_button).performClick();
        // Relaid so that the rows show the edit controls at their final bounds before delete or
        // drag reads them.
        layOut();
    }

    /** Lays the list out again, as the next frame would. */
    private void layOut() {
        // Exact specs at the current size keep the list's own size and only lay its children out
        // again.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private void delete(String name) throws InterruptedException {
        // row returns null for a name that is not attached, so this throws rather than clicking
        // nothing.
        row(list, name).findViewById(R.id.delete_button).performClick();
    }

    @Test
    public void deleteRemovesTheCity() throws Exception {
        open("定位", "北京", "上海");
        edit();
        delete("北京");
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(List.of("定位", "上海"), savedNames());
    }

    @Test
    public void dragByTheHandleReordersButTheLocatedCityStaysFirstAndTheOrderIsSavedOnBack() throws Exception {
        open("定位", "北京", "上海");
        edit();
        // The located row shows no handle, so it cannot be dragged.
        assertEquals(View.GONE, row(list, "定位").findViewById(R.id.order_handle).getVisibility());
        // The first drag gives the order 定位, 上海, 北京. The second tries to move 上海 above the located
        // row, and the order must stay as it is.
        drag("上海", "北京");
        drag("上海", "定位");
        // Back saves the order and closes the screen. The save is not immediate, hence the
        // waitFor.
        manage.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(() -> savedNames().equals(List.of("定位", "上海", "北京")));
        assertTrue(manage.isFinishing());
    }

    @Test
    public void deletingAfterADragKeepsTheDraggedOrder() throws Exception {
        open("定位", "北京", "上海", "广州");
        edit();
        drag("上海", "北京");
        delete("广州");
        waitFor(() -> list.getChildCount() == 3);
        // Tapping edit again leaves edit mode, and the order saved then must keep the drag even
        // after the delete.
        manage.findViewById(R.id.edit_button).performClick();
        waitFor(() -> savedNames().equals(List.of("定位", "上海", "北京")));
    }

    /** Presses the handle of one row and moves the finger onto another row. */
    private void drag(String name, String onto) {
        View handle = row(list, name).findViewById(R.id.order_handle);
        int[] listAt = new int[2];
        int[] handleAt = new int[2];
        list.getLocationInWindow(listAt);
        handle.getLocationInWindow(handleAt);
        // The handle's centre in list coordinates. For example, a list at window y 200 and a
        // 40-high handle at y 350 give y 170.
        float x = handleAt[0] - listAt[0] + handle.getWidth() / 2f;
        float y = handleAt[1] - listAt[1] + handle.getHeight() / 2f;
        View target = row(list, onto);
        // The target row's top edge in the list's coordinates, where the finger ends.
        float targetY = target.getTop();
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten even steps. For example, from y 170 towards 60 the first step is at 159.
            float stepY = y + (targetY - y) * step / 10;
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, stepY, 0));
            // Each move is followed by a layout, so the list can apply the swap before the next
            // move.
            layOut();
        }
        // The finger is lifted on the target row's top edge.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, targetY, 0));
    }

    @Test
    public void addIsRefusedAtEightCities() throws Exception {
        // Eight saved cities is the limit.
        open("1", "2", "3", "4", "5", "6", "7", "8");
        CityScreens.textView(manage.getWindow().getDecorView(), "添加城市").performClick();
        // Adding is refused with a toast, and no screen is started.
        assertEquals("已到达添加 8 个城市上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void deletingTheLastCityOpensAddCity() throws Exception {
        open("北京");
        edit();
        delete("北京");
        // Deleting the last city finishes this screen and opens add city. The finish comes after
        // the delete, so it is awaited.
        waitFor(manage::isFinishing);
        assertEquals(AddCityActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
        // The database ends with no saved city.
        assertTrue(savedRegions().isEmpty());
    }
}
