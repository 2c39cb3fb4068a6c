/*
 * Hosts the app's bottom-tab screen: one content frame that shows one of six tab fragments, a
 * radio group of tabs, and a floating feedback view. initView builds the fragments and decides
 * which tabs are visible, either all six or only those listed in a menu list. It then picks the
 * starting tab and attaches the floating view to this activity's content area. Switching tabs is
 * done through switchFragment, which adds a fragment the first time and later only hides and shows
 * it. switchFragment also hides the floating view on the MineFragment tab and shows it on the
 * others. A second back press within two seconds closes the screen.
 */
package com.cyratro.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.FloatCallbacks;
import app.common.EnergyLog;
import app.common.LocaleUtils;
import app.common.ToastUtils;
import app.common.ViewHelper;
import app.config.AppConfig;
import com.lzf.easyfloat.EasyFloat;
import android.util.Pair;
import android.widget.Toast;
import app.ui.callbacks.MainRadioListener;
import app.ui.callbacks.FeedbackFloatListener;
import com.lzf.easyfloat.widget.activityfloat.ActivityFloatManager;
import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.lzf.easyfloat.permission.PermissionFragment;
import app.common.SpUtils;
import app.presenter.GenericPresenter;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.login.UserPermissionResponse;
import com.cyratro.ui.fragment.DeviceFragmentNew;
import com.cyratro.ui.fragment.EnergyUnitFragmentNew;
import com.cyratro.ui.fragment.HomeFragment;
import com.cyratro.ui.fragment.MineFragment;
import com.cyratro.ui.fragment.PatrolManageFragment;
import com.cyratro.ui.fragment.PayFragmentNew;
import com.cyratro.ui.view.AppRadioButton;
import com.lzf.easyfloat.widget.activityfloat.FloatingView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_main_content)
    public FrameLayout frameLayout;
    @BindView(R.id.rg_main_menu)
    public RadioGroup rgMenu;
    @BindView(R.id.rbt_menu_home)
    public RadioButton rbtHome;
    @BindView(R.id.rb_menu_device)
    public RadioButton rbtDevice;
    @BindView(R.id.rb_menu_energy_unit)
    public RadioButton rbtEnergyUnit;
    @BindView(R.id.rb_menu_check_manage)
    public AppRadioButton rbtCheckManage;
    @BindView(R.id.rb_menu_mine)
    public RadioButton rbtMine;
    @BindView(R.id.rb_menu_pay)
    public RadioButton rbtPay;

    public static final int DEFAULT_INDEX;
    public HomeFragment homeFragment;
    public DeviceFragmentNew deviceFragment;
    public EnergyUnitFragmentNew energyUnitFragment;
    public PatrolManageFragment patrolManageFragment;
    public MineFragment mineFragment;
    public PayFragmentNew payFragment;
    /**
     * Shared by onCreate, initView and switchFragment; each switch starts a fresh transaction
     * here, because a committed transaction cannot be reused.
     */
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;

    /**
     * The fragment now shown, or null before the first switch; switchFragment compares against it
     * to skip re-selecting the same tab.
     */
    public BaseFragment currentFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    public long lastBackPressTime;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return new GenericPresenter();
    }

    @Override
    public void onBackPressed() {
        // Example: the first press at 10000 with the stored value 0 gives 10000 > 2000, so the
        // toast shows and 10000 is stored. A press at 11500 gives 1500, so the screen finishes; a
        // gap of exactly 2000 also finishes.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(App.appContext.getString(R.string.press_again_exit), Toast.LENGTH_SHORT);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            //退出应用
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved locale is applied before super.onCreate so that resources read during creation
        // already use it.
        LocaleUtils.setAppLocale(MainActivity.this, LocaleUtils.getSavedLocale(MainActivity.this));
        super.onCreate(savedInstanceState);
        EnergyLog.logInfo("MainActivity---onCreate---savedInstanceState::"+savedInstanceState);
        // Only when the activity is being recreated: fragments the system restored under the
        // class-name tags that switchFragment uses are removed, so that stale copies do not stay
        // stacked in the content frame. PayFragmentNew is not among the tags looked up.
        if (savedInstanceState != null) {
            // Fragment初始化
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();

            if (fragmentManager.findFragmentByTag(HomeFragment.class.getSimpleName()) != null) {
                fragmentTransaction.remove(fragmentManager.findFragmentByTag(HomeFragment.class.getSimpleName()));
            }
            if (fragmentManager.findFragmentByTag(DeviceFragmentNew.class.getSimpleName()) != null) {
                fragmentTransaction.remove(fragmentManager.findFragmentByTag(DeviceFragmentNew.class.getSimpleName()));
            }
            if (fragmentManager.findFragmentByTag(EnergyUnitFragmentNew.class.getSimpleName()) != null) {
                fragmentTransaction.remove(fragmentManager.findFragmentByTag(EnergyUnitFragmentNew.class.getSimpleName()));
            }
            if (fragmentManager.findFragmentByTag(PatrolManageFragment.class.getSimpleName()) != null) {
                fragmentTransaction.remove(fragmentManager.findFragmentByTag(PatrolManageFragment.class.getSimpleName()));
            }
            if (fragmentManager.findFragmentByTag(MineFragment.class.getSimpleName()) != null) {
                fragmentTransaction.remove(fragmentManager.findFragmentByTag(MineFragment.class.getSimpleName()));
            }
            // Allowing state loss lets the removal commit even if the activity state has already
            // been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        EnergyLog.logInfo("MainActivity---onDestroy---");
        super.onDestroy();
    }

    /**
     * Only logs; the superclass method is not called, so nothing is written to outState here.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        EnergyLog.logInfo("MainActivity---onSaveInstanceState---");
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // The listener is set before any check() call below, so the starting tab selection reaches
        // it like a user tap would.
        rgMenu.setOnCheckedChangeListener(new MainRadioListener(this));

        // Fragment初始化
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        homeFragment = new HomeFragment();
        deviceFragment = new DeviceFragmentNew();
        energyUnitFragment = new EnergyUnitFragmentNew();
        patrolManageFragment = new PatrolManageFragment();
        mineFragment = new MineFragment();
        payFragment = new PayFragmentNew();

        // Menu entries passed by the starting screen; may be null, in which case a stored
        // comma-separated list is used instead.
        List<UserPermissionResponse.Data> menuList = (List<UserPermissionResponse.Data>) getIntent().getSerializableExtra("menuList");
        menuSetup:
        if (!AppConfig.Flags.functionControl) {
            //默认展示6个
            updateTabLayout(true);
            rbtMine.setVisibility(View.VISIBLE);
            rbtCheckManage.setVisibility(View.VISIBLE);
            rbtEnergyUnit.setVisibility(View.VISIBLE);
            rbtDevice.setVisibility(View.VISIBLE);
            rbtHome.setVisibility(View.VISIBLE);
            rbtPay.setVisibility(View.VISIBLE);
            rgMenu.check(R.id.rbt_menu_home);
        } else {
            // Fallback when no list came with the intent: rebuild entries from the ids stored
            // under "userMenuList".
            if (menuList == null || menuList.size() == 0) {
                String menus = SpUtils.getString("userMenuList");
                // An empty string, or one such as "," that splits into no parts, means there are
                // no menus, so the user is sent to LoginActivity and this screen finishes.
                if (TextUtils.isEmpty(menus) || menus.split(",").length == 0) {
                    ViewHelper.lastClickTime = 0;
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                    // Leaves the menu block only; the floating-view setup below still runs after
                    // finish().
                    break menuSetup;
                } else {
                    // Example: "01,03" splits into "01" and "03", giving two entries built from
                    // just an id.
                    String[] menuIds = menus.split(",");
                    menuList = new ArrayList<>();
                    for (String menuId :
                            menuIds) {
                        EnergyLog.logInfo("MainActivity---initPage---menuId-->" + menuId);
                        menuList.add(new UserPermissionResponse.Data(menuId));
                    }
                }
            }
            // Each entry whose id or menu URL is one of "01" to "06" makes the matching tab
            // visible; other codes are ignored, and a repeated code only sets the same visibility
            // again.
            for (int i = 0; i < menuList.size(); i++) {
                UserPermissionResponse.Data data = menuList.get(i);
                if ("01".equals(data.getId()) || "01".equals(data.getMenuUrl())) {
                    rbtHome.setVisibility(View.VISIBLE);
                        // Only the entry at index 0 picks the starting tab; if that entry matches
                        // no code, no tab is checked here.
                        if (i == 0) {
                            rgMenu.check(R.id.rbt_menu_home);
                        }
                } else if ("02".equals(data.getId()) || "02".equals(data.getMenuUrl())) {
                    rbtDevice.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        rgMenu.check(R.id.rb_menu_device);
                    }
                } else if ("03".equals(data.getId()) || "03".equals(data.getMenuUrl())) {
                    rbtEnergyUnit.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        rgMenu.check(R.id.rb_menu_energy_unit);
                    }
                } else if ("04".equals(data.getId()) || "04".equals(data.getMenuUrl())) {
                    rbtCheckManage.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        rgMenu.check(R.id.rb_menu_check_manage);
                    }
                } else if ("05".equals(data.getId()) || "05".equals(data.getMenuUrl())) {
                    rbtMine.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        rgMenu.check(R.id.rb_menu_mine);
                    }
                } else if ("06".equals(data.getId()) || "06".equals(data.getMenuUrl())) {
                    rbtPay.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        rgMenu.check(R.id.rb_menu_pay);
                    }
                }
            }


            EnergyLog.logInfo("MainActivity---initPage---menuList.size::" + menuList.size());
            // More than five entries switch to fixed-width tabs; five or fewer share the row by
            // weight. Example: six entries give fixed widths, two entries give two equal halves.
            if (menuList.size() > 5) {
                updateTabLayout(true);
            } else {
                updateTabLayout(false);
            }
        }

        // floating feedback view, shown on this activity only
        EasyFloat.activityRef = new WeakReference<>(this);
        // Configuration: snap horizontally, show only on the current activity, anchor at
        // bottom-end, moved 200 px up by the offset.
        final EasyFloat.Builder builder = new EasyFloat.Builder(this);
        SidePattern sideMode = SidePattern.RESULT_HORIZONTAL;
        builder.config.sidePattern = sideMode;
        ShowPattern showMode = ShowPattern.CURRENT_ACTIVITY;
        builder.config.showPattern = showMode;
        FloatConfig options = builder.config;
        options.gravity = Gravity.END | Gravity.BOTTOM;
        options.offset = new Pair<>(0, -200);

        FeedbackFloatListener callbacks = new FeedbackFloatListener(this);
        builder.config.layoutId = R.layout.float_feedback;
        builder.config.viewCallback = callbacks;
        // The layout was set just above, so this failure path is for an empty configuration.
        if (builder.config.layoutId == null) {
            builder.fail("No layout exception. You need to set up the layout file.");
        } else {
            boolean uninitialized;
            // CURRENT_ACTIVITY needs no app-level setup, FOREGROUND and BACKGROUND always do, and
            // ALL_TIME does only when filters are set; any other value throws.
            switch (builder.config.showPattern) {
                case CURRENT_ACTIVITY:
                    uninitialized = false;
                    break;
                case FOREGROUND:
                case BACKGROUND:
                    uninitialized = true;
                    break;
                case ALL_TIME:
                    uninitialized = !builder.config.filters.isEmpty();
                    break;
                default:
                    throw new IllegalStateException();
            }
            if (uninitialized) {
                builder.fail("Uninitialized exception. You need to initialize in the application.");
            } else if (builder.config.showPattern == showMode) {
                Context context = builder.context;
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    Window window = activity.getWindow();
                    // The float is added as a child of the window's content frame, so it lives and
                    // dies with this activity's views.
                    FrameLayout contentLayout = (FrameLayout) window.getDecorView().findViewById(android.R.id.content);
                    FloatConfig config = builder.config;
                    FloatingView floatingView = new FloatingView(activity, null);
                    String tag = config.tag;
                    // Without an explicit tag, the activity's full class name becomes the tag.
                    if (tag == null) {
                        ComponentName componentName = activity.getComponentName();
                        tag = componentName.getClassName();
                    }
                    floatingView.setTag(tag);
                    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, chosen per dimension by the
                    // widthMatch and heightMatch flags.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(config.widthMatch ? -1 : -2, !config.heightMatch ? -2 : -1);
                    // The configured gravity is used only when no explicit location is set, that
                    // is, when the location equals (0, 0).
                    if (Objects.equals(config.location, new Pair<>(0, 0))) {
                        params.gravity = config.gravity;
                    }
                    floatingView.setLayoutParams(params);
                    floatingView.setFloatConfig(config);
                    // The view is attached, then stored in the config so later code can find it.
                    contentLayout.addView(floatingView);
                    config.floatingView = floatingView;
                    OnFloatCallbacks floatCallback = config.floatCallback;
                    if (floatCallback != null) {
                        floatCallback.createdResult(true, null, floatingView);
                    }
                    FloatCallbacks.Builder callbackBuilder = config.callbackBuilder;
                    if (callbackBuilder != null) {
                        callbackBuilder.build();
                        // always ends with a NullPointerException
                        throw null;
                    }
                } else {
                    builder.fail("Context exception. Activity float need to pass in a activity context.");
                }
            } else if (PermissionUtils.checkPermission(builder.context)) {
                builder.createFloat();
            } else {
                Context context = builder.context;
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    PermissionFragment.listener = builder;
                    activity.getFragmentManager().beginTransaction().add(new PermissionFragment(), activity.getLocalClassName())
                            .commitAllowingStateLoss();
                } else {
                    builder.fail("Context exception. Request Permission need to pass in a activity context.");
                }
            }
        }
    }

    /**
     * true gives every tab a fixed 68 dp width with no weight (six tabs take 408 dp); false gives
     * width 0 and weight 1 so visible tabs split the row evenly.
     */
    public final void updateTabLayout(boolean flag) {
        if (flag) {
            // One LayoutParams object, taken from the Home tab, is set on all six buttons, so they
            // share it.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rbtHome.getLayoutParams();
            layoutParams.width = AutoSizeUtils.dp2px(App.appContext, 68);
            layoutParams.weight = 0;
            rbtHome.setLayoutParams(layoutParams);
            rbtPay.setLayoutParams(layoutParams);
            rbtDevice.setLayoutParams(layoutParams);
            rbtEnergyUnit.setLayoutParams(layoutParams);
            rbtCheckManage.setLayoutParams(layoutParams);
            rbtMine.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rbtHome.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.weight = 1;
            rbtHome.setLayoutParams(layoutParams);
            rbtPay.setLayoutParams(layoutParams);
            rbtDevice.setLayoutParams(layoutParams);
            rbtEnergyUnit.setLayoutParams(layoutParams);
            rbtCheckManage.setLayoutParams(layoutParams);
            rbtMine.setLayoutParams(layoutParams);
        }
    }


    /**
     * Does nothing for null or for the fragment already shown.
     */
    public final <F extends BaseFragment> void switchFragment(F in) {
        if (null != in && currentFragment != in) {
            // The feedback float is hidden while MineFragment is shown and made visible for every
            // other tab; nothing happens if the activity reference is gone.
            if (in instanceof MineFragment) {
                WeakReference<Activity> activityRef = EasyFloat.activityRef;
                Activity activity = activityRef != null ? activityRef.get() : null;
                ActivityFloatManager controller = activity != null ? new ActivityFloatManager(activity) : null;
                if (controller != null) {
                    controller.setVisibility(null, View.GONE);
                }
            } else {
                WeakReference<Activity> activityRef = EasyFloat.activityRef;
                Activity activity = activityRef != null ? activityRef.get() : null;
                ActivityFloatManager controller = activity != null ? new ActivityFloatManager(activity) : null;
                if (controller != null) {
                    controller.setVisibility(null, View.VISIBLE);
                }
            }

            fragmentTransaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                // onStop is called by hand on the outgoing fragment, since hide() alone does not
                // stop it.
                currentFragment.onStop();
                fragmentTransaction.hide(currentFragment);
            }
            //只要添加过一次，都只是show和hide
            if (!in.isAdded()) {
                // The simple class name is used as the tag, which is what onCreate looks up when
                // removing restored fragments.
                fragmentTransaction.add(R.id.fl_main_content, in, in.getClass().getSimpleName());
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                fragmentTransaction.show(in);
                fragmentTransaction.commitAllowingStateLoss();
            }
            // Recorded after the commit so the next switch hides this fragment.
            currentFragment = in;
        }
    }
}
