/*
 * Sets up a slide container for five publish pages, added to the inherited fragmentList in the
 * order PublishEnquiryReleaseFragment, PublishCarResourceFragment, PublishResourceFragment,
 * PublishBoxResourceFragment and PublishHuoDaiFragment. The inherited title views are relabelled
 * after super.onCreateView has run.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.infofragment.PublishHuoDaiFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishBoxResourceFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishCarResourceFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishEnquiryReleaseFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishResourceFragment;

public class PublishFragment extends SecondVersionSlideBaseFragment{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing before adding means a repeated onCreate on this instance still leaves five
        // pages, not ten.
        fragmentList.clear();
        fragmentList.add(new PublishEnquiryReleaseFragment());
        fragmentList.add(new PublishCarResourceFragment());
        fragmentList.add(new PublishResourceFragment());
        fragmentList.add(new PublishBoxResourceFragment());
        fragmentList.add(new PublishHuoDaiFragment());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // All five title slots are shown here, with fragment_title_two_2 used instead of two_1 for
        // the second. The visible labels line up with the five pages in list order.
        fragment_title_one.setText("发布询价");
        fragment_title_two_1.setVisibility(View.GONE);
        fragment_title_two_2.setText("发布车源");
        fragment_title_three.setText("发布货源");
        fragment_title_four.setText("发布箱源");
        fragment_title_five.setText("发布货代");
        return view;
    }
}
