/*
 * Shows one text view; tapping it opens the picture-choice dialog from CameraUtils, with this
 * activity given as the host, and the item listener passed along gets the chosen entry and its
 * position.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.utils.camera.CameraUtils;

import com.bigkoo.alertview.OnItemClickListener;

public class PhotoActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        tv_photo = (TextView)findViewById(R.id.tv_photo);
        tv_photo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_photo:
                // The same switch handles every click this activity listens to, and only tv_photo
                // is registered, so this is the one case taken.
                CameraUtils.showChoosePicDialog(PhotoActivity.this, new OnItemClickListener() {

                    @Override
                    public void onItemClick(Object o, int position) {
                    }
                });
                break;
        }
    }
}
