/*
 * Hosts four fragments in a ViewPager2 that the user cannot swipe, switched by four bottom radio
 * buttons and a centre image. The fragment list and the button list are filled in the same order,
 * so a page index and a button index name the same tab. Checking a button moves the pager and sets
 * the light or dark background. When the pager changes page, onPageSelected checks the matching
 * button with its listener detached, which keeps the two in step without loops. Any path that
 * moves the pager directly must therefore set the background itself. Back must be pressed twice
 * within two seconds to exit.
 */
package com.video.etit2.ui.mime.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityMainBinding;
import com.video.etit2.ui.adapter.MainPager2Adapter;
import com.video.etit2.ui.mime.main.fra.MyMainFragment;
import com.video.etit2.ui.mime.main.fra.OneMainFragment;
import com.video.etit2.ui.mime.main.fra.ThreeMainFragment;
import com.video.etit2.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements BaseView {
    private MyMainFragment myFra;
    private OneMainFragment oneFra;
    /**
     * The ThreeMainFragment shown at page index 1.
     */
    private ThreeMainFragment threeFra;
    private TwoMainFragment aiFra;
    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show it.
     */
    private long firstTime = 0;
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

    }

    //显示浅色背景
    private void showLightBg(boolean isShow){
        //显示浅色模式
        ((ActivityMainBinding) binding).vBg.setBackgroundResource(isShow?R.mipmap.icon_home_bg:R.drawable.shape_home_bg);
        ((ActivityMainBinding) binding).vBgBottom.setBackgroundResource( isShow? R.mipmap.icon_main_tab_bg:R.mipmap.icon_main_tab_bg_dark);
        ((ActivityMainBinding) binding).ivBgCircle1.setImageResource(isShow? R.mipmap.icon_home_circle:R.mipmap.icon_home_circle_dark);
        ((ActivityMainBinding) binding).ivBgCircle2.setImageResource(isShow? R.mipmap.icon_home_circle:R.mipmap.icon_home_circle_dark);
        ((ActivityMainBinding) binding).ivCenter.setImageResource(isShow? R.mipmap.icon_tab_center:R.mipmap.icon_tab_center_dark);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // Fragments are created here, not in onCreate, so getOneFra returns null until this has
        // run.
        oneFra = OneMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        aiFra = TwoMainFragment.newInstance();


        mFragmentList.add(oneFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);
        mFragmentList.add(aiFra);
        // Button order must match the fragment order above, since onPageSelected looks up the
        // button by page position.
        radiobuttons.add(((ActivityMainBinding) binding).rbOne);
        radiobuttons.add(((ActivityMainBinding) binding).rbTwo);
        radiobuttons.add(((ActivityMainBinding) binding).rbMy);
        radiobuttons.add(((ActivityMainBinding) binding).rbAi);

        MainPager2Adapter pagerAdapter = new MainPager2Adapter(mContext, mFragmentList);

        ((ActivityMainBinding) binding).mainPage.setUserInputEnabled(false);
        ((ActivityMainBinding) binding).mainPage.setOffscreenPageLimit(3);
        ((ActivityMainBinding) binding).mainPage.setAdapter(pagerAdapter);

        ((ActivityMainBinding) binding).mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton button = radiobuttons.get(position);
                // The listener is removed while checking so that setChecked does not re-enter
                // onCheckedChanged and call setCurrentItem and showLightBg again; as a result,
                // this path never updates the background.
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        ((ActivityMainBinding) binding).rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbAi.setOnCheckedChangeListener(onCheckedChangeListener);

        EventBusManager.getInstance().register(this);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking events are ignored, so only the newly checked button moves the pager.
            if (isChecked){
                // Pages 1 and 3 use the dark background; pages 0 and 2 use the light one.
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        ((ActivityMainBinding) binding).mainPage.setCurrentItem(0,false);
                        showLightBg(true);
                        break;
                    case R.id.rb_two:
                        ((ActivityMainBinding) binding).mainPage.setCurrentItem(1, false);
                        showLightBg(false);
                        break;
                    case R.id.rb_my:
                        ((ActivityMainBinding) binding).mainPage.setCurrentItem(2, false);
                        showLightBg(true);
                        break;
                    case R.id.rb_ai:
                        ((ActivityMainBinding) binding).mainPage.setCurrentItem(3, false);
                        showLightBg(false);
                        break;
                }
            }
        }
    };

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_center:
                ((ActivityMainBinding) binding).mainPage.setCurrentItem(1, false);
                showLightBg(false);
                break;
        }
    }

    @Override
    public void bindEvent() {
        ((ActivityMainBinding) binding).setOnClickListener(this::onClickCallback);
    }

    /**
     * 跳转到MyFragment界面
     */
    public void skipMy(View view) {
        ((ActivityMainBinding) binding).mainPage.setCurrentItem(2, false);
        // Needed because the silent check in onPageSelected does not run showLightBg.
        showLightBg(true);
    }


    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: with firstTime at 10000, a press at 11500 gives 1500, which is not over 2000,
        // so the app exits. A press at 12500 instead gives 2500, which shows the hint again and
        // restarts the window.
        if (secondTime - firstTime > 2000) {
            ToastUtils.showShort("再按一次退出应用");
            firstTime = secondTime;
        } else {
            AppUtils.exitApp();
        }
    }


    @Override
    public void networkstateChange(boolean isAvailable) {

    }

    public OneMainFragment getOneFra(){
        return oneFra;
    }


}
