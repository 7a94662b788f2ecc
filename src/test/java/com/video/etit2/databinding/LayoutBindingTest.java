/*
 * Walks every R.layout field and keeps those the generated DataBinderMapperImpl recognises under
 * the "layout/<name>_0" tag. Each kept layout is inflated through DataBindingUtil with an inflater
 * themed by AppTheme. For each binding, a collecting OnClickListener is set as variable 1. The
 * public fields declared on the generated base class are then read: each must be non-null, and
 * every view carrying a listener must report itself when clicked.
 */
package com.video.etit2.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lekan.videoqnah.R;
import com.video.etit2.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout the app's mapper registers inflates into its BindingImpl with each view the binding
 * declares, and the views wired to the OnClickListener variable pass taps to it.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutBindsEachViewAndRoutesTaps() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // getLayoutId gives 0 for a tag the mapper does not know, so layouts without data
            // binding are skipped. Only the _0 variant of each name is looked up.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            layouts++;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertTrue(name, binding.getClass().getSimpleName().endsWith("BindingImpl"));
            List<View> tapped = new ArrayList<>();
            // The method reference appends each clicked view to tapped, so after a click the last
            // entry must be the view just clicked.
            binding.setVariable(1, (View.OnClickListener) tapped::add);
            // The public view fields sit on the generated superclass rather than on the Impl
            // class; non-public fields are skipped.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (!Modifier.isPublic(field.getModifiers())) {
                    continue;
                }
                Object view = field.get(binding);
                assertNotNull(name + "." + field.getName(), view);
                if (view instanceof View && ((View) view).hasOnClickListeners()) {
                    ((View) view).performClick();
                    assertEquals(name + "." + field.getName(), view, tapped.get(tapped.size() - 1));
                }
            }
            // Where a layout has a view with id save, that view must be among the tapped ones, so
            // its click reaches the listener variable.
            View save = binding.getRoot().findViewById(R.id.save);
            if (save != null) {
                assertTrue(name + " save", tapped.contains(save));
            }
        }
        // The count pins how many layouts the mapper knows, so adding or dropping a data-bound
        // layout fails here until 39 is changed.
        assertEquals(39, layouts);
    }
}
