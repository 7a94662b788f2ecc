/*
 * Checks MainActivity's bottom bar and its back-button behaviour under Robolectric. Five buttons
 * are clicked in a fixed order, and after each click the test checks the ViewPager2 page, the
 * fragment shown there and the centre icon's resource. The library's exitApp is shadowed by a
 * counter, so the test can verify a double back press without ending the JVM.
 */
package com.video.etit2.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.AppUtils;
import com.lekan.videoqnah.R;
import com.video.etit2.ui.TestUi;
import com.video.etit2.ui.mime.main.fra.MyMainFragment;
import com.video.etit2.ui.mime.main.fra.OneMainFragment;
import com.video.etit2.ui.mime.main.fra.ThreeMainFragment;
import com.video.etit2.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowAppUtils.class)
public class MainActivityTest {

    /** Stands in for the library's exit, which would end the test's JVM: it only counts. */
    @Implements(AppUtils.class)
    public static class ShadowAppUtils {
        /**
         * The counter is static and is not reset by the framework, so a test that reads it has to
         * set it to zero first.
         */
        static int exits;

        @Implementation
        protected static void exitApp() {
            exits++;
        }
    }

    @Test
    public void bottomButtonsAndCentreButtonSwitchPagesAndBackgrounds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pages = main.findViewById(R.id.main_page);
        // Five parallel arrays give, for each click, the expected page, centre icon and fragment
        // class. For example, index 0 clicks rb_two and expects page 1, the dark centre icon and
        // ThreeMainFragment.
        int[] buttons = {R.id.rb_two, R.id.rb_my, R.id.rb_ai, R.id.rb_one, R.id.iv_center};
        int[] page = {1, 2, 3, 0, 1};
        int[] centre = {R.mipmap.icon_tab_center_dark, R.mipmap.icon_tab_center, R.mipmap.icon_tab_center_dark,
                R.mipmap.icon_tab_center, R.mipmap.icon_tab_center_dark};
        Class<?>[] shown = {ThreeMainFragment.class, MyMainFragment.class, TwoMainFragment.class,
                OneMainFragment.class, ThreeMainFragment.class};
        // Every click is checked from the state left by the click before, so the order of the
        // arrays matters.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            TestUi.idle(100);
            assertEquals(page[i], pages.getCurrentItem());
            // FragmentStateAdapter tags each fragment "f" plus its item id, which by default is
            // the position, so "f1" is the fragment on page 1.
            assertTrue(shown[i].isInstance(main.getSupportFragmentManager().findFragmentByTag("f" + page[i])));
            ImageView centreButton = main.findViewById(R.id.iv_center);
            // getCreatedFromResId returns the resource the drawable was loaded from, which tells
            // the dark centre icon apart from the plain one.
            assertEquals(centre[i], shadowOf(centreButton.getDrawable()).getCreatedFromResId());
        }
        // The last click, on the centre button, leads to page 1, and rb_two, whose page is also 1,
        // is expected to be checked afterwards.
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_two)).isChecked());
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsExits() {
        // The count is reset because the static field may still hold a count from an earlier test
        // in the same JVM.
        ShadowAppUtils.exits = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        TestUi.idle(100);
        // The first back press only shows this warning toast; it neither exits nor finishes.
        assertEquals("再按一次退出应用", TestUi.toast());
        assertEquals(0, ShadowAppUtils.exits);
        assertFalse(main.isFinishing());
        // The second press follows at once, well inside the two seconds, so exitApp is expected to
        // run exactly once.
        main.onBackPressed();
        assertEquals(1, ShadowAppUtils.exits);
    }
}
