/*
 * Hosts the device page: a ViewPager2 with one DeviceListFragmentNew per device type, a title
 * indicator above it, and an in-page tree dropdown for picking a department or unit. initViews
 * creates a single home page with no type. onDeviceTypesLoaded reuses that page for the first
 * type, adds pages for the rest, rebuilds the titles and asks the current page's presenter to
 * load. applyTreeData fills the dropdown once, then only refreshes counts and selection. The
 * toolbar opens search on the left and a camera-gated QR scan on the right, whose text goes to
 * QRCodeScanService.
 */
package com.cyratro.ui.fragment;

import app.common.SpUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.datepicker.IndicatorBinder;
import app.device.DeviceListPresenter;
import app.ui.base.BasePresenter;
import app.ui.base.ToolbarFragment;
import app.ui.handlers.CameraPermissionCallback;
import app.ui.handlers.DevicePageChangeListener;
import app.ui.handlers.DeviceTreeSelectListener;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.DeviceType;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.service.QRCodeScanService;
import com.cyratro.ui.activity.SearchActivity;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import contract.DeviceListView;

import com.blankj.utilcode.constant.PermissionConstants;

import app.common.EnergyLog;
import app.common.ToastUtils;
import app.common.ViewHelper;

import adapter.AlarmPagerAdapter;
import adapter.TitleNavigatorAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class DeviceFragmentNew extends ToolbarFragment implements DeviceListView {

	@BindView(R.id.magic_indicator)
	public MagicIndicator magicIndicator;
	@BindView(R.id.tv_curr_select)
	public TextView tvCurrSelect;
	@BindView(R.id.view_pager)
	public ViewPager2 viewPager;
	@BindView(R.id.iv_triangle)
	public ImageView ivTriangle;
	// 切换地域或单位View
	@BindView(R.id.select_dialog_click_area)
	public View selectDialogClickView;
	@BindView(R.id.select_dialog_in_page)
	public SelectTreeDialogInPageNew selectDialogInPage;
	@BindView(R.id.iv_select_icon)
	public ImageView ivSelectIcon;

    /**
     * Pages in tab order. Entry 0 is the home page, which onDeviceTypesLoaded keeps and gives the
     * first device type.
     */
    public List<DeviceListFragmentNew> fragments = new ArrayList<>();
    // 单位树
	public LinkedList<TreeModel> treeList = new LinkedList<>();

    public List<String> dictNames = new ArrayList<>();
    public AlarmPagerAdapter pagerAdapter;
    public List<com.cyratro.model.common.DeviceType> deviceTypes = new ArrayList<>();
    /**
     * Set back to 0 whenever device types load while the fragment is attached.
     */
    public int currentPage = 0;
    /**
     * Passed to both the camera permission callback and the scanner launch, and matched again in
     * onActivityResult.
     */
    public int scanRequestCode = 11;
    public DeviceListFragmentNew currentFragment;

    @Override
	public void initViews() {
		rootView.findViewById(R.id.left_drawer_button).setVisibility(View.GONE);
		// State saving is off, so the pager restores no pages of its own; its pages come from the
		// fragments list built below.
		viewPager.setSaveEnabled(false);
		viewPager.registerOnPageChangeCallback(new DevicePageChangeListener(this));

        selectDialogInPage.bindTrigger(selectDialogClickView);
        selectDialogInPage.bindIconView(ivSelectIcon);
        selectDialogInPage.bindTitleView(tvCurrSelect);
        selectDialogInPage.bindMaskView(ivTriangle);
        selectDialogInPage.selectListener = new DeviceTreeSelectListener(this);

		// Starts from one untyped home page. The adapter is created here only while attached;
		// otherwise onDeviceTypesLoaded creates it.
		fragments.clear();
		DeviceListFragmentNew homeFragment = new DeviceListFragmentNew();
		homeFragment.parentFragment=this;
		fragments.add(homeFragment);
		if (isAdded()){
            pagerAdapter = new AlarmPagerAdapter(this, fragments);
            viewPager.setAdapter(pagerAdapter);
        }
	}

    @Override
	public void initData() {
	}

	@Override
	public void initListeners() {
		getRightButton().setVisibility(View.VISIBLE);
		getLeftButton().setVisibility(View.VISIBLE);
		getLeftButton().setImageResource(R.mipmap.ic_device_search);
		getRightButton().setImageResource(R.mipmap.ic_device_scan);
	}

	@Override
	public void onLeftButtonClick() {
		startActivity(new Intent(getActivity(), SearchActivity.class));
	}

	@Override
	public void onRightButtonClick() {
		// Without camera permission, a stored hasDeniedCamera of "1" shows an advice toast instead
		// of asking again. Otherwise the permission is requested and the callback gets the scan
		// request code. With permission, the scanner opens directly.
		if (!PermissionUtils.isGranted(PermissionConstants.getPermissions("CAMERA"))) {
			if ("1".equals(SpUtils.getString("hasDeniedCamera", "0"))) { //之前已被拒绝
				ToastUtils.showToast(ViewHelper.getStringById(R.string.camera_denied_advice), Toast.LENGTH_LONG);
			} else {
				int rescode = scanRequestCode;
				PermissionUtils req = PermissionUtils.permission(PermissionConstants.getPermissions("CAMERA"));
				req.callback(new CameraPermissionCallback(this, rescode));
				req.request();
			}
		}else {
			startActivityForResult(new Intent(getActivity(), CaptureActivity.class), scanRequestCode);
		}
	}


	/* 获取当前选择的树型分类（部门或单位） */
	public TreeModel getCurrSelectTree() {
		return selectDialogInPage.getCurrSelectData();
	}

	@Override
	public String getTitleText() {
		return App.appContext.getResources().getString(R.string.device_page_title);
	}

	/**
	 * A null list shows the first page's progress. The first non-empty list is stored and handed
	 * to the dropdown. Later calls ignore the new list and update only the dropdown's own tree.
	 */
	public void applyTreeData(LinkedList<TreeModel> treeList, Map<String, Integer> deviceCounts) {
		if (treeList != null) {
			if (this.treeList == null || this.treeList.size() == 0) {
				this.treeList = treeList;
				// An empty list is stored but not shown, so the next call is still treated as the
				// first one.
				if (this.treeList.size() == 0) {
					return;
				}
				selectDialogInPage.setListData(this.treeList);
			}else {
				// Counts go onto the dropdown's own tree, not the argument. Then the tree is
				// collapsed to its roots and the current selection is selected again.
				if (deviceCounts != null && selectDialogInPage.treeList != null) {
					selectDialogInPage.applyDeviceCounts(deviceCounts,selectDialogInPage.treeList);
					selectDialogInPage.refreshTreeView();
					selectDialogInPage.updateTitle(selectDialogInPage.currSelectData);
				}
				//选中初始树结点
				if (selectDialogInPage.treeAdapter != null) {
					selectDialogInPage.treeAdapter.keepRootsOnly();
					selectDialogInPage.treeAdapter.notifyDataSetChanged();
				}
				selectDialogInPage.selectInitDepartment(selectDialogInPage.getCurrSelectData());
			}
		}else {
			if (fragments.size() > 0) {
				fragments.get(0).showProgress(true);
			}
		}
	}

	/**
	 * Does nothing; the dropdown is filled through applyTreeData.
	 */
	@Override
	public void onTreeLoaded(LinkedList<TreeModel> treeList, Map<String, Integer> deviceCounts) {

	}

	@Override
	public void onDeviceTypesLoaded(List<com.cyratro.model.common.DeviceType> deviceTypes) {
		int startIndex = 0;
		if (deviceTypes != null && deviceTypes.size() > 0) {
			// Example: with the home page present and types [A, B, C], the home page takes A, any
			// other pages are dropped, and new pages are made for B and C, giving three pages.
			// With no pages, one page is made per type.
			if (fragments.size() > 0 && deviceTypes.size() > 0) { //已有全报警
				DeviceListFragmentNew homeFragment = fragments.get(0);
				homeFragment.deviceType = deviceTypes.get(0);
				homeFragment.parentFragment=this;
				fragments.clear();
				fragments.add(homeFragment);
				startIndex = 1;
			}
			for (int i = startIndex; i < deviceTypes.size(); i++) {
				com.cyratro.model.common.DeviceType deviceType = deviceTypes.get(i);
				final DeviceListFragmentNew fragment = new DeviceListFragmentNew(deviceType);
				fragment.parentFragment=this;
				fragments.add(fragment);
			}
			// Only while attached: the adapter is created or notified, and page 0 becomes current.
			// When detached, currentFragment keeps its earlier value.
			if (isAdded()) {
				if (pagerAdapter==null){
					pagerAdapter = new AlarmPagerAdapter(this, fragments);
					viewPager.setAdapter(pagerAdapter);
				}else {
					pagerAdapter.notifyDataSetChanged();
				}
				//不管什么情况切换设备类型都进入全报警
				currentFragment=fragments.get(0);
				this.currentPage=0;
			}

			dictNames.clear();
			for (com.cyratro.model.common.DeviceType deviceType : deviceTypes) {
				dictNames.add(deviceType.getDictName());
			}
			//设置tabLayout
			final List<String> titlenames = dictNames;
			if (titlenames.size() <= 5) {
				CommonNavigator commonNavigator = new CommonNavigator(App.appContext);
				magicIndicator.setNavigator(commonNavigator);
				commonNavigator.setAdapter(new TitleNavigatorAdapter(titlenames, viewPager));
			} else {
				CommonNavigator commonNavigator = new CommonNavigator(App.appContext);
				magicIndicator.setNavigator(commonNavigator);
				commonNavigator.setAdapter(new TitleNavigatorAdapter(titlenames, viewPager));
			}
			IndicatorBinder.bind(magicIndicator, viewPager);

			this.deviceTypes.clear();
			this.deviceTypes.addAll(deviceTypes);
			//加载第一页数据
			DeviceListFragmentNew fragment = currentFragment;
			// When attached this is page 0, which has just been given the first type. Its
			// presenter is cast to DeviceListPresenter.
			if (fragment != null) {
				((DeviceListPresenter) fragment.presenter).loadDeviceTypes(fragment.deviceType.getDictCode());
			}
		}else {
			// A null or empty type list leaves the pages unchanged and shows the first page's
			// progress.
			if (fragments.size() > 0) {
				fragments.get(0).showProgress(true);
			}
		}
	}

	@Override
	public void onDevicesLoaded(com.cyratro.model.common.DeviceType deviceType, List<DeviceListResponse.Device> devices) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_device_new;
	}

	@Override
	public BasePresenter createPresenter() {
		return new DeviceListPresenter();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Only the scan request is handled, and resultCode isn't checked. Missing data or extras
		// end the method.
		if (requestCode == scanRequestCode) {
			if (data == null || data.getExtras() == null) {
				return;
			}
			Bundle bundle = data.getExtras();
			// A successful scan passes the text to QRCodeScanService with qrCodeType 1. A failed
			// scan is only logged, and other result types do nothing.
			if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
				String result = bundle.getString(CodeUtils.RESULT_STRING);

				EnergyLog.logInfo("QRscan---result:"+result);
				Intent intent = new Intent(getActivity(), QRCodeScanService.class);
				intent.putExtra("qrCodeType", 1);
				intent.putExtra("qrCodeContent", result);
				getActivity().startService(intent);
			} else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
				EnergyLog.logError("QRscan---analysis failed!!");
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// 退到后台自动收起地区选择框
		if (selectDialogInPage.isDropdownShowing()) {
			selectDialogInPage.setDropdownVisible(false);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
