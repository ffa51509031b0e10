/*
 * Hosts four bottom tabs as fragments in one container, adding each at most once under a fixed tag
 * and switching by hide and show instead of replace. The fragments list, the tag array and
 * currentPosition all use the same tab index from 0 to 3, and translateFragment relies on that to
 * hide the current tab and add or show the target. A fresh start adds only tab 0. A restore hides
 * every restored fragment except the IndexFragment and rebuilds the list. Activity results go to
 * one registered listener, and permission results go to CommonUtils.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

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

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.IndexFragment;
import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.InfoListFragment;
import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.PublishFragment;
import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.SecondVersionSlideBaseFragment;
import boxinfo.zih.com.boxinfogallary.ui.download.DownloadApk;
import boxinfo.zih.com.boxinfogallary.ui.login.Login;
import boxinfo.zih.com.boxinfogallary.ui.nopaypage.NoPayMineFragment;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SecondVersionMainActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout fl_container;
    private LinearLayout ll_index;
    private LinearLayout ll_info_list;
    private LinearLayout ll_publish;
    private LinearLayout ll_mine;
    private ImageView iv_index;
    private ImageView iv_info;
    private ImageView iv_publish;
    private ImageView iv_mine;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Tags by tab index. They must stay in the same order as the fragments added in initFragments
     * and the indices used in onClick and changeBottomIconState.
     */
    private String[] tag = {"index", "info", "publish", "mine"};
    /**
     * Starts at 0, which matches tab 0 being the only fragment added on a fresh start and the
     * IndexFragment being the one left shown on restore, since the field is not saved.
     */
    private int currentPosition;
    /**
     * Holds at most one listener; a later call to setOnActivityResultListener replaces the earlier
     * one.
     */
    private onActivityResultListener resultlistener;

    public interface onActivityResultListener {
        void onResultlistener(int requestCode, int resultCode, Intent data);
    }

    public  void setOnActivityResultListener(onActivityResultListener listener){
        this.resultlistener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadApk.registerBroadcast(this);
        DownloadApk.removeFile(this);
        // Runs after super.onCreate because it looks up views in the content layout, and the
        // transactions below put fragments into fl_container.
        initView();
        if (savedInstanceState == null) {
            CommonUtils.debug("savedInstanceState--->" + savedInstanceState);
            initDefaultFragment();
        } else {

            // On restore the manager has already recreated the fragments that were attached; the
            // tabs not opened yet get new ones below, so the list still holds four by position.
            fragments = getSupportFragmentManager().getFragments();
            // One transaction covers all restored fragments, so the show and hide calls are
            // applied together on commit.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Iterator iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment frag = (Fragment) iterator.next();
                // 恢复时只显示首页 fragment，隐藏其余 fragment，避免重叠显示
                if (frag instanceof IndexFragment) {
                    fragmentTransaction.show(frag);
                } else {
                    fragmentTransaction.hide(frag);
                }
            }
            fragmentTransaction.commit();
            // The restored fragments were shown and hidden above, but the list is rebuilt here so
            // that index i lines up with tag[i] again.
            initFragments();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_second_version_main;
    }

    /**
     * The four tab fragments by position; a fragment the manager restored under its tag is kept.
     */
    private void initFragments() {
        // New instances are made on every call, and any fragment the manager already holds under
        // the matching tag replaces its slot. For example, after a restore where tabs 0 and 1 had
        // been opened, slots 0 and 1 hold the manager's fragments and slots 2 and 3 hold new,
        // unattached ones that translateFragment adds when they are first chosen.
        fragments = new ArrayList<>();
        fragments.add(new IndexFragment());
        fragments.add(new InfoListFragment());
        CommonUtils.debug("new 一个 InfoListFragment");
        fragments.add(new PublishFragment());
        fragments.add(new NoPayMineFragment());
        for (int i = 0; i < tag.length; i++) {
            if (fragmentManager.findFragmentByTag(tag[i]) != null) {
                fragments.set(i, fragmentManager.findFragmentByTag(tag[i]));
            }
        }
    }

    private void initDefaultFragment() {
        initFragments();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // It is added under tag[0] so that later findFragmentByTag("index") finds it and
        // translateFragment shows it instead of adding it again.
        fragmentTransaction.add(R.id.fl_container, fragments.get(0), tag[0]);
        fragmentTransaction.commit();
        changeBottomIconState(0);
    }


    private void initView() {
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        ll_index = (LinearLayout) findViewById(R.id.ll_index);
        ll_info_list = (LinearLayout) findViewById(R.id.ll_info_list);
        ll_publish = (LinearLayout) findViewById(R.id.ll_publish);
        ll_mine = (LinearLayout) findViewById(R.id.ll_mine);
        iv_index = (ImageView) findViewById(R.id.iv_index);
        iv_info = (ImageView) findViewById(R.id.iv_info);
        iv_publish = (ImageView) findViewById(R.id.iv_publish);
        iv_mine = (ImageView) findViewById(R.id.iv_mine);
        ll_index.setOnClickListener(this);
        ll_info_list.setOnClickListener(this);
        ll_publish.setOnClickListener(this);
        ll_mine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mine:
                // The mine tab checks CommonUtils.getLoginState and opens Login without switching
                // tabs, while publish below checks AppPreferrences.getIsLogin and only shows a
                // toast.
                if (!CommonUtils.getLoginState(this)) {
                    startActivity(new Intent(this, Login.class));
                } else {
                    translateFragment(3, 0);
                }
                break;
            case R.id.ll_index:
                translateFragment(0, 0);
                break;
            case R.id.ll_info_list:
                translateFragment(1, 0);
                break;
            case R.id.ll_publish:
                if (!AppPreferrences.getIsLogin(this)) {
                    CommonUtils.showToast(this, "请先登录再进行发布");
                } else {
                    translateFragment(2, 0);
                }
                break;
        }
    }

    /**
     * Choosing the tab already showing does nothing, and pagerPosition is not applied then either.
     * For example, translateFragment(1, 2) from tab 0 hides fragments.get(0), adds
     * fragments.get(1) under "info" if the manager has no fragment by that tag, sets
     * currentPosition to 1, commits, updates the icons, then calls setCurrentPosition(2) on that
     * fragment.
     */
    public void translateFragment(int position, int pagerPosition) {
        if (currentPosition != position) {
            // The tag lookup decides between adding and showing. A target that is already added
            // and visible is neither added again nor shown.
            Fragment targetFragment = fragmentManager.findFragmentByTag(tag[position]);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment hideFragment = fragments.get(currentPosition);
            fragmentTransaction.hide(hideFragment);
            if (targetFragment == null) {
                fragmentTransaction.add(R.id.fl_container, fragments.get(position), tag[position]);
            } else if (targetFragment.isHidden()) {
                fragmentTransaction.show(targetFragment);
            }
            currentPosition = position;
            fragmentTransaction.commit();
            changeBottomIconState(position);
            if (position == 1/*信息发现*/ || position == 2/*发布*/) {
                // The cast requires the entries at positions 1 and 2 to be
                // SecondVersionSlideBaseFragment instances; any other type throws
                // ClassCastException here.
                SecondVersionSlideBaseFragment fragment = (SecondVersionSlideBaseFragment) fragments.get(position);
                fragment.setCurrentPosition(pagerPosition);
            }
        }
    }

    /**
     * For positions 0 to 3, exactly one icon gets its selected image. Any other value leaves all
     * four unselected.
     */
    private void changeBottomIconState(int position) {
        iv_index.setImageResource(position == 0 ? R.mipmap.index_icon : R.mipmap.index_unselect_icon);
        iv_info.setImageResource(position == 1 ? R.mipmap.list_select_icon : R.mipmap.list_unselect_icon);
        iv_publish.setImageResource(position == 2 ? R.mipmap.publish_select_icon : R.mipmap.publish_unselect_icon);
        iv_mine.setImageResource(position == 3 ? R.mipmap.mine_select_icon : R.mipmap.mine_unselect_icon);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel shows a toast and reaches the listener, so that it can clear the pick flags,
        // but not super.
        if(resultCode == RESULT_CANCELED){
            CommonUtils.showToast(this,"取消");
            if (resultlistener != null){
                resultlistener.onResultlistener(requestCode,resultCode,data);
            }
        }else{
            // The listener runs before super. Calling super lets the support library route the
            // result to a fragment that started the request.
            if (resultlistener != null){
                resultlistener.onResultlistener(requestCode,resultCode,data);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result, whatever its request code, is handed to CommonUtils with this
        // activity and the grant results. The permission names are not passed on, and super is not
        // called.
        CommonUtils.onPicturePermissionResult(requestCode,this,grantResults);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
