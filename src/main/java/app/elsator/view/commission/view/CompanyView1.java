/*
 * Collects a company's registration details: name, certificate type from a two-item picker,
 * license number, license expiry from a date picker, organization code, tax certificate and a
 * license photo. initViews runs from the base constructor and attaches throttled click handlers.
 * These open the pickers or ask the listener for a TYPE_BUSINESS_LICENSE photo, whose path comes
 * back through setBusinesslicenseImg. Each picker writes its choice straight into the matching
 * TextView. The getters read the current widget text, so isDataValid checks exactly what is on
 * screen.
 */
package app.elsator.view.commission.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.App;

import butterknife.Bind;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.image.ImageUrlUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 企业信息填写
 */
public class CompanyView1 extends BaseCompanyView {

    /**
     * Bound by ButterKnife during the base constructor. These fields carry no initializer so
     * nothing reassigns them after binding.
     */
    @Bind(R.id.et_company_name)
    EditText mCompanyNameEt;
    @Bind(R.id.tv_cert_type)
    TextView mCertTypeTv;
    @Bind(R.id.et_business_license)
    EditText mBusinessLicenseEt;
    @Bind(R.id.tv_license_expiry_date)
    TextView mLicenseExpiryDateTv;
    @Bind(R.id.et_organization_code)
    EditText mOrganizationCodeEt;
    @Bind(R.id.et_tax_cert)
    EditText mTaxCertEt;
    @Bind(R.id.iv_business_license)
    ImageView mBusinessLicenseIv;
    @Bind(R.id.btn_license_expiry_date)
    ImageView mBtnLicenseExpiry;


    /**
     * Formats the picked expiry as a four-digit year, two-digit month and two-digit day joined by
     * hyphens; that text is what getLicenseExpiryDate later returns.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Both pickers are built lazily on the first click and then reused.
     */
    private OptionsPickerView<String> optionPick;
    private TimePickerView timePick;

    /**
     * Holds the options currently shown by optionPick. opListener indexes into it, so its order
     * must match what was passed to setPicker.
     */
    private List<String> certTypeList = new ArrayList<>(2);

    /**
     * Raw image path from setBusinesslicenseImg, not the sized display URL. It stays null until a
     * photo is set, which makes isDataValid fail.
     */
    private String mBusinessLicenseUrl;

    public CompanyView1(Context context) {
        super(context);
    }

    public CompanyView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initViews(Context context) {

        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap opens the dialog once.
        RxView.clicks(mCertTypeTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {

                        showCertTypeDialog();
                    }
                });

        RxView.clicks(mBtnLicenseExpiry)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {

                        showLicenseExpiryDialog();
                    }
                });

        RxView.clicks(mBusinessLicenseIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        // Without a listener the tap is silently ignored.
                        if (onPictureTakeListener != null) {
                            onPictureTakeListener.onPictureTake(TYPE_BUSINESS_LICENSE);
                        }
                    }
                });
    }


    /**
     * Assigned after the base constructor finishes, which is fine because it is only used once a
     * click arrives. options1 is the picked index: 0 gives the first entry, 1 the second.
     */
    OnOptionsSelectListener opListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            mCertTypeTv.setText(certTypeList.get(options1));
        }
    };


    private void showCertTypeDialog() {
        // Clearing before adding keeps the list at exactly two entries, however many times the
        // dialog is opened.
        certTypeList.clear();
        certTypeList.add("三证");
        certTypeList.add("二证");

        if (optionPick == null) {
            optionPick = getOptionPickView(opListener);
        }

        optionPick.setPicker(certTypeList);
        optionPick.show();
    }


    OnTimeSelectListener timeListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            mLicenseExpiryDateTv.setText(format.format(date));
        }
    };

    private void showLicenseExpiryDialog() {
        if (timePick == null) {
            // The selectable range runs from the current moment to the same moment 100 years
            // later, with the start preselected. It is computed only when the picker is first
            // built.
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            endDate.add(Calendar.YEAR, 100);

            timePick = (new com.bigkoo.pickerview.builder.TimePickerBuilder(getContext(), timeListener))
                    .setCancelText("")
                    .setSubmitText("确定")
                    .setContentTextSize(18)
                    .setTitleSize(20)
                    .setTitleText("选择月份")
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(getResources().getColor(R.color.dark_text_color))
                    .setSubmitColor(getResources().getColor(R.color.color_23B4F3))
                    .setCancelColor(getResources().getColor(R.color.color_F1F1F1))
                    .setTitleBgColor(getResources().getColor(R.color.color_F1F1F1))
                    .setBgColor(getResources().getColor(R.color.white))
                    .setDate(startDate)
                    .setRangDate(startDate, endDate)
                    .isCenterLabel(false)
                    .isDialog(false)
                    .setDecorView(getDecorView())
                    .build();
        }

        timePick.show();
    }


    /**
     * 获取企业名称
     *
     * @return
     */
    public String getCompanyName() {
        return mCompanyNameEt.getText().toString();
    }


    /**
     * 获取认证类型
     *
     * @return
     */
    public String getCertType() {
        return mCertTypeTv.getText().toString();
    }

    /**
     * 获取营业执照号码
     *
     * @return
     */
    public String getBusinessLicense() {
        return mBusinessLicenseEt.getText().toString();
    }

    /**
     * 获取营业执照有效期
     *
     * @return
     */
    public String getLicenseExpiryDate() {
        return mLicenseExpiryDateTv.getText().toString();
    }


    /**
     * 获取组织机构代码
     *
     * @return
     */
    public String getOrganizationCode() {
        return mOrganizationCodeEt.getText().toString();
    }


    public String getBusinessLicenseUrl() {
        return mBusinessLicenseUrl;
    }

    public String getTaxCert() {
        return mTaxCertEt.getText().toString();
    }


    @Override
    public boolean isDataValid() {

        // Checks run in form order and stop at the first failure, so the user sees one toast
        // naming the first missing item. The photo is checked last.
        if (CommonUtils.isEmpty(getCompanyName())) {
            showToast("请输入企业名称！");
            return false;
        }

        if (CommonUtils.isEmpty(getCertType())) {
            showToast("请选择认证类型");
            return false;
        }

        if (CommonUtils.isEmpty(getBusinessLicense())) {
            showToast("请输入营业执照号");
            return false;
        }

        if (CommonUtils.isEmpty(getLicenseExpiryDate())) {
            showToast("请输入营业执照号到期时间");
            return false;
        }

        if (CommonUtils.isEmpty(getOrganizationCode())) {
            showToast("请输入组织机构代码");
            return false;
        }

        if (CommonUtils.isEmpty(getTaxCert())) {
            showToast("请输入税务登记证");
            return false;
        }

        if (CommonUtils.isEmpty(mBusinessLicenseUrl)) {
            showToast("请上传营业执照");
            return false;
        }

        return true;
    }


    /**
     * Stores the raw path for validation and getBusinessLicenseUrl, then requests a 230 by 130
     * rendition of it for the thumbnail.
     */
    public void setBusinesslicenseImg(String businesslicenseImg) {
        mBusinessLicenseUrl = businesslicenseImg;
        String imgUrl = ImageUrlUtils.getImageUrl(App.getContext(), businesslicenseImg, 230, 130, true);
        ImageLoader2.getInstance().displayImage(imgUrl, mBusinessLicenseIv);
    }

    @Override
    public int setLayoutResId() {
        // Read by the base constructor before any field of this class is initialized, so it
        // returns a constant and must not depend on instance state.
        return R.layout.layout_company_1;
    }
}
