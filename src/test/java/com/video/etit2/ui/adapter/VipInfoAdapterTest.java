/*
 * Binds one AppProductInfo through VipInfoAdapter and reads back five text views. The id, name,
 * vip type and both prices must appear as their plain string forms.
 */
package com.video.etit2.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.lekan.videoqnah.R;
import com.video.etit2.entitys.AppProductInfo;
import com.viterbi.common.base.MyRecylerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VipInfoAdapterTest {
    @Test
    public void fillsTheProductRow() {
        Application app = RuntimeEnvironment.getApplication();
        AppProductInfo product = new AppProductInfo();
        product.setId(7);
        product.setProduct_name("年度会员");
        product.setVip_type(2);
        product.setOriginal_price(99.9f);
        product.setPrice(9.9f);
        VipInfoAdapter adapter = new VipInfoAdapter(app, Collections.singletonList(product), R.layout.hms_vip_info_item);
        // The holder is made with view type 0 under a bare FrameLayout and bound by calling
        // bindViewHolder directly, with no RecyclerView involved.
        MyRecylerViewHolder holder = adapter.createViewHolder(new FrameLayout(app), 0);
        adapter.bindViewHolder(holder, 0);

        assertEquals("7", holder.getTextView(R.id.tvIdValue).getText().toString());
        assertEquals("年度会员", holder.getTextView(R.id.TvNameValue).getText().toString());
        assertEquals("2", holder.getTextView(R.id.TvVipTypeValue).getText().toString());
        // The expected texts match Float.toString of the prices: 99.9f gives "99.9", whereas a
        // fixed two-decimal format would give "99.90" and fail.
        assertEquals("99.9", holder.getTextView(R.id.TvOriginalPriceeValue).getText().toString());
        assertEquals("9.9", holder.getTextView(R.id.TvPriceeValue).getText().toString());
    }
}
