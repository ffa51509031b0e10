/*
 * Shows the grab-order screen: two tab labels switch between two LinearLayout panels, and each
 * panel holds a form whose fields are paired with etMust views. initView looks up a three-field
 * form (name, phone, price, per its 个人用户 comment) and a four-field company form (company, name,
 * phone, price). It gives every field a focus listener that hides the etMust view paired with that
 * field and shows the rest of its form's set. onClick handles the tab labels only. No state is
 * kept outside the views: the chosen tab exists only as panel visibility and underline colour.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

public class HuoYuanRobOrderActiivty extends BaseActivity implements View.OnClickListener {

    private TextView tvCarOwner;
    private View carOwnerTabLine;
    private TextView tvGoodsOwner;
    private View goodsOwnerTabLine;
    /**
     * The two tab panels; after either tab label is clicked, one is VISIBLE and the other GONE.
     */
    private LinearLayout linCarOwnerRob, linGoodsOwnerRob;
    /**
     * These three fields are assigned twice in initView. After it returns, etContantName,
     * etContantPhone and etInputPrice refer to the company-form views, not to the first form's
     * views.
     */
    private EditText etContantName, etContantPhone, etInputPrice, etMust1, etMust2, etMust3;
    private Button btGetOrder, btGetOrder2;
    private EditText etCompany,etMust11, etMust12, etMust13, etMust14;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title bar for this screen: a left caption ("grab-order info") with the left view shown
        // and the centre title hidden.
        helper.setLeftText("抢单信息");
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.GONE);

        // Runs after super.onCreate and the helper calls, so it is the last step of creation.
        initView();
    }

    private void initView() {
        tvCarOwner = (TextView) findViewById(R.id.tv_carowner_rob);
        carOwnerTabLine = findViewById(R.id.view_carowner);
        tvCarOwner.setOnClickListener(this);

        tvGoodsOwner = (TextView) findViewById(R.id.tv_goodsowner_rob);
        goodsOwnerTabLine = findViewById(R.id.view_goodsowner);
        tvGoodsOwner.setOnClickListener(this);

        linCarOwnerRob = (LinearLayout) findViewById(R.id.lin_carowner_rob);
        linGoodsOwnerRob = (LinearLayout) findViewById(R.id.lin_goodsowner_rob);
        linCarOwnerRob.setOnClickListener(this);
        linGoodsOwnerRob.setOnClickListener(this);
        //个人用户构建抢单
        etContantName = (EditText) findViewById(R.id.et_huoyuan_contant_name);
        // Each input field is looked up just before the etMust view paired with it. The focus
        // listeners below rely on that pairing: name with etMust1, phone with etMust2, price with
        // etMust3.
        etMust1 = (EditText) findViewById(R.id.must1_cancel);
        etContantPhone = (EditText) findViewById(R.id.et_huoyuan_contact_phone);
        etMust2 = (EditText) findViewById(R.id.must2_cancel);
        etInputPrice = (EditText) findViewById(R.id.et_huoyuan_put_price);
        etMust3 = (EditText) findViewById(R.id.must3_cancel);

        btGetOrder = (Button) findViewById(R.id.btn_getorder);

        // The boolean focus flag is never read, so this runs both when the name field gains focus
        // and when it loses it. When focus moves from name to phone, both handlers fire, and
        // whichever runs last decides which etMust view stays hidden.
        etContantName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                etMust1.setVisibility(View.INVISIBLE);
                etMust2.setVisibility(View.VISIBLE);
                etMust3.setVisibility(View.VISIBLE);
            }
        });
        // Phone field: hides etMust2 and shows etMust1 and etMust3. The three handlers of this
        // form always leave exactly one of the three hidden.
        etContantPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                etMust2.setVisibility(View.INVISIBLE);
                etMust1.setVisibility(View.VISIBLE);
                etMust3.setVisibility(View.VISIBLE);
            }
        });
        etInputPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                etMust3.setVisibility(View.INVISIBLE);
                etMust2.setVisibility(View.VISIBLE);
                etMust1.setVisibility(View.VISIBLE);
            }
        });
        // The listener is attached here, while the field still holds the first form's button;
        // btGetOrder2 gets the same listener further down.
        btGetOrder.setOnClickListener(this);

        //公司用户抢单
        etCompany = (EditText) findViewById(R.id.et_huoyuan_company_name);
        etMust11 = (EditText) findViewById(R.id.must11_cancel);

        // This reassigns the field to the company form's name view. The first-form name view keeps
        // the listener attached above, because listeners belong to the view object and not to the
        // field.
        etContantName = (EditText) findViewById(R.id.et_huoyuan_contant11_name);
        etMust12 = (EditText) findViewById(R.id.must12_cancel);

        etContantPhone = (EditText) findViewById(R.id.et_huoyuan_contact11_phone);
        etMust13 = (EditText) findViewById(R.id.must13_cancel);

        etInputPrice = (EditText) findViewById(R.id.et_huoyuan_put11_price);
        etMust14 = (EditText) findViewById(R.id.must14_cancel);

        btGetOrder2 = (Button) findViewById(R.id.btn_getorder2);

        // Company form, four fields, same rule as the first form: focus on the name hides etMust12
        // and shows etMust11, etMust13 and etMust14.
        etContantName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                etMust11.setVisibility(View.VISIBLE);
                etMust12.setVisibility(View.INVISIBLE);
                etMust13.setVisibility(View.VISIBLE);
                etMust14.setVisibility(View.VISIBLE);
            }
        });
        etContantPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                etMust12.setVisibility(View.VISIBLE);
                etMust11.setVisibility(View.VISIBLE);
                etMust13.setVisibility(View.INVISIBLE);
                etMust14.setVisibility(View.VISIBLE);
            }
        });
        // Price field of the company form: hides etMust14. Like the others, it ignores whether
        // focus is gained or lost.
        etInputPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                etMust13.setVisibility(View.VISIBLE);
                etMust12.setVisibility(View.VISIBLE);
                etMust11.setVisibility(View.VISIBLE);
                etMust14.setVisibility(View.INVISIBLE);
            }
        });
        // Company-name field: hides etMust11. It is the only field of this form that was not
        // looked up into a reused variable.
        etCompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                etMust13.setVisibility(View.VISIBLE);
                etMust12.setVisibility(View.VISIBLE);
                etMust11.setVisibility(View.INVISIBLE);
                etMust14.setVisibility(View.VISIBLE);
            }
        });
        btGetOrder2.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.actiivty_huoyuan_roborder;
    }

    @Override
    public void onClick(View view) {
        // Only the two tab-label ids have a case. Clicks from the panels and the two buttons,
        // which also use this listener, fall through with no effect.
        switch (view.getId()) {
            case R.id.tv_carowner_rob:
                linGoodsOwnerRob.setVisibility(View.GONE);
                linCarOwnerRob.setVisibility(View.VISIBLE);
                // Tab underline: the selected tab's line is set to #FF6600 and the other is reset
                // to #FFFFFF. Both lines are set on every click, so repeated taps on the same tab
                // are harmless.
                goodsOwnerTabLine.setBackgroundColor(Color.parseColor("#FFFFFF"));
                carOwnerTabLine.setBackgroundColor(Color.parseColor("#FF6600"));
                break;
            case R.id.tv_goodsowner_rob:
                linCarOwnerRob.setVisibility(View.GONE);
                linGoodsOwnerRob.setVisibility(View.VISIBLE);
                goodsOwnerTabLine.setBackgroundColor(Color.parseColor("#FF6600"));
                carOwnerTabLine.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }
}
