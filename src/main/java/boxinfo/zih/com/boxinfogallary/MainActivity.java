/*
 * Main screen with four bottom tabs (car owner, cargo owner, box resource, mine) that share one
 * container. Tab fragments are kept in a list indexed by tab position and are added to the
 * FragmentManager under the matching tag in tag[] the first time they are shown. Switching tabs
 * hides the current fragment, adds or shows the target, and updates the bottom icons. The mine tab
 * opens only after a login check; otherwise the login screen starts. Activity results go to one
 * registered listener before reaching fragments, and permission results go to CommonUtils.
 */
package boxinfo.zih.com.boxinfogallary;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import boxinfo.zih.com.boxinfogallary.ui.download.DownloadApk;
import boxinfo.zih.com.boxinfogallary.ui.fragment.BoxResourceFragmentSecond;
import boxinfo.zih.com.boxinfogallary.ui.fragment.CarOwnerFragmentSecond;
import boxinfo.zih.com.boxinfogallary.ui.fragment.CargoOwnerFragmentSecond;
import boxinfo.zih.com.boxinfogallary.ui.login.Login;
import boxinfo.zih.com.boxinfogallary.ui.nopaypage.NoPayMineFragment;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout fl_container;
    private LinearLayout ll_car_owner, ll_cargo_owner, ll_box_resource, ll_mine;
    private ImageView iv_car_owner, iv_cargo_owner, iv_box_resource, iv_mine;
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private List<Fragment> fragments;
    /**
     * Tag i belongs to the fragment at index i of fragments and to tab position i;
     * translateFragment and initFragments both rely on this order.
     */
    private String[] tag = {"car", "cargo", "box", "mine"};
    //刚进入时，选中第一个tab;恢复 fragment之后，仍在用
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        DownloadApk.registerBroadcast(this);
        DownloadApk.removeFile(this);
        initView();
        // A null bundle means a fresh start; otherwise the FragmentManager has already re-added
        // the fragments from before the activity was destroyed.
        if (savedInstanceState == null) {
            initDefaultFragment();
        } else {
            //activity 被销毁后恢复时，从 FragmentManager 取回已添加的 fragment
            fragments = getSupportFragmentManager().getFragments();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            //只显示 CarOwnerFragmentSecond，其余 fragment 全部隐藏
            for (Fragment fragment : fragments) {
                // After a restore, currentPosition is back to 0, which matches showing the
                // car-owner fragment here.
                if (fragment instanceof CarOwnerFragmentSecond) {
                    fragmentTransaction.show(fragment);
                } else {
                    fragmentTransaction.hide(fragment);
                }
            }
            fragmentTransaction.commit();
            // The list is indexed by tab position: the tabs not opened yet get new fragments.
            initFragments();
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * The four tab fragments by position; a fragment the manager restored under its tag is kept.
     */
    private void initFragments() {
        // Built fresh on each call, replacing whatever list was assigned before. For example,
        // after a restore where only "car" and "box" had been added, positions 0 and 2 take the
        // restored fragments and positions 1 and 3 keep the new instances.
        fragments = new ArrayList<>();
        fragments.add(new CarOwnerFragmentSecond());
        fragments.add(new CargoOwnerFragmentSecond());
        fragments.add(new BoxResourceFragmentSecond());
        fragments.add(new NoPayMineFragment());
        for (int i = 0; i < tag.length; i++) {
            if (fragmentManager.findFragmentByTag(tag[i]) != null) {
                fragments.set(i, fragmentManager.findFragmentByTag(tag[i]));
            }
        }
    }

    //显示默认的 fragment
    private void initDefaultFragment() {
        initFragments();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added with tag[0] so that translateFragment can later find it with findFragmentByTag.
        fragmentTransaction.add(R.id.fl_container, fragments.get(0), tag[0]);
        fragmentTransaction.commit();
        //设置图标的亮灭
        changeBottomIconState(0);
    }

    private void initView() {
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        ll_car_owner = (LinearLayout) findViewById(R.id.ll_car_owner);
        ll_cargo_owner = (LinearLayout) findViewById(R.id.ll_cargo_owner);
        ll_box_resource = (LinearLayout) findViewById(R.id.ll_box_resource);
        ll_mine = (LinearLayout) findViewById(R.id.ll_mine);

        iv_car_owner = (ImageView) findViewById(R.id.iv_car_owner);
        iv_cargo_owner = (ImageView) findViewById(R.id.iv_cargo_owner);
        iv_box_resource = (ImageView) findViewById(R.id.iv_box_resource);
        iv_mine = (ImageView) findViewById(R.id.iv_mine);

        ll_car_owner.setOnClickListener(this);
        ll_cargo_owner.setOnClickListener(this);
        ll_box_resource.setOnClickListener(this);
        ll_mine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_car_owner:
                translateFragment(0);
                break;
            case R.id.ll_cargo_owner:
                translateFragment(1);
                break;
            case R.id.ll_box_resource:
                translateFragment(2);
                break;
            case R.id.ll_mine:
//                判断登录状态，如果登录了，就显示 Mine，如果没登陆则开启登录 Activity
                if (CommonUtils.getLoginState(this)) {
                    translateFragment(3);
                } else {
                    startActivity(new Intent(this, Login.class));
                }
                break;
        }
    }

    public void translateFragment(int position) {
        // Tapping the tab that is already selected does nothing.
        if (currentPosition != position) {
            //tag查找 fragment,如果返回的是 null,说明之前没有添加；如果是 fragment，则返回对象
            Fragment fragmentWithTag = fragmentManager.findFragmentByTag(tag[position]);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // fragments.get(currentPosition) is the fragment on screen, so it is hidden before the
            // target is added or shown.
            fragmentTransaction.hide(fragments.get(currentPosition));
            // Example: going from 0 to 2 for the first time finds no "box" tag, so the box
            // fragment is added; going back to 0 finds "car" hidden and shows it.
            if (fragmentWithTag == null) {
                fragmentTransaction.add(R.id.fl_container, fragments.get(position), tag[position]);
            } else if (fragmentWithTag.isHidden()) {
                fragmentTransaction.show(fragmentWithTag);
            }

            // The index is updated before commit. Commit schedules the transaction rather than
            // running it at once, so the fragments' state can briefly lag behind currentPosition.
            currentPosition = position;
            //更新fragment
            fragmentTransaction.commit();
            //底部图标状态改变
            changeBottomIconState(position);
        }
    }

    /**
     * Only the icon at position gets its black image, and the other three get white ones; a
     * position outside 0 to 3 leaves all four white.
     */
    private void changeBottomIconState(int position) {
        iv_car_owner.setImageResource(position == 0 ? R.mipmap.icon_mine_black : R.mipmap.icon_mine_white);
        iv_cargo_owner.setImageResource(position == 1 ? R.mipmap.icon_msg_black : R.mipmap.icon_msg_white);
        iv_box_resource.setImageResource(position == 2 ? R.mipmap.icon_search_black : R.mipmap.icon_search_white);
        iv_mine.setImageResource(position == 3 ? R.mipmap.icon_show_black : R.mipmap.icon_show_white);
    }

    /**
     * A single slot: each call to the setter replaces the previous listener, and null stops
     * forwarding.
     */
    private onActivityResultListener resultlistener;

    public void setOnActivityResultListener(onActivityResultListener resultlistener) {
        this.resultlistener = resultlistener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On cancel the listener still runs, so that it can clear the pick flags; super is not called.
        if (resultCode == RESULT_CANCELED) {
            CommonUtils.showToast(this, "取消");
            if (resultlistener != null) {
                resultlistener.onResultlistener(requestCode, resultCode, data);
            }
        } else {
            if (resultlistener != null) {
                resultlistener.onResultlistener(requestCode, resultCode, data);
            }
            // The super call lets FragmentActivity route results of requests started from a
            // fragment to that fragment's onActivityResult.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * 打开相机相册权限的回调接口
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result goes to CommonUtils together with this activity; super is not
        // called.
        CommonUtils.onPicturePermissionResult(requestCode, this, grantResults);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Implemented by whoever registers through setOnActivityResultListener; it receives every
     * result, cancelled ones included.
     */
    public interface onActivityResultListener {
        void onResultlistener(int requestCode, int resultCode, Intent data);
    }
}
