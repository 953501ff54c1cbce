/*
 * Collects the legal representative's details: name, document type from a four-item picker,
 * document number, mobile number, and front and back ID-card photos. initViews runs from the base
 * constructor and attaches throttled click handlers. The photo taps ask the listener for
 * TYPE_ID_CARD_FRONT or TYPE_ID_CARD_BACK, and each path comes back through setIdCardFrontImg or
 * setIdCardBackImg. The getters read the current widget text. isDataValid checks the text fields
 * in form order and then both photo paths.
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
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.image.ImageUrlUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 法人信息填写
 */
public class CompanyView2 extends BaseCompanyView {
    /**
     * Bound fields have no initializers, since the base constructor binds them before this class's
     * initializers run.
     */
    @Bind(R.id.et_legal_person_name)
    EditText mLegalPersonNameEt;
    @Bind(R.id.tv_cert_type)
    TextView mCertTypeTv;
    @Bind(R.id.et_legal_cert_no)
    EditText mLegalCertNoEt;
    @Bind(R.id.iv_id_card_front)
    ImageView mIdCardFrontIv;
    @Bind(R.id.iv_id_card_back)
    ImageView mIdCardBackIv;
    @Bind(R.id.et_legal_mobile)
    EditText mMobileEt;

    /**
     * Built on the first tap and reused afterwards.
     */
    private OptionsPickerView optionPick;
    /**
     * Refilled each time the dialog opens; opListener indexes into it.
     */
    private List<String> certTypeList = new ArrayList<>();
    /**
     * Raw image paths. Each stays null until its setter is called, and a null path fails
     * validation.
     */
    private String mIdCardFrontUrl;
    private String mIdCardBackUrl;

    public CompanyView2(Context context) {
        super(context);
    }

    public CompanyView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews(Context context) {

        RxView.clicks(mCertTypeTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                         showCertTypeDialog();
                    }
                });

        // Both photo handlers pass at most one tap per second. They differ only in the constant
        // sent, which tells the listener which side was tapped.
        RxView.clicks(mIdCardFrontIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        if(onPictureTakeListener != null){
                            onPictureTakeListener.onPictureTake(TYPE_ID_CARD_FRONT);
                        }
                    }
                });

        RxView.clicks(mIdCardBackIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        if(onPictureTakeListener != null){
                            onPictureTakeListener.onPictureTake(TYPE_ID_CARD_BACK);
                        }
                    }
                });
    }

    /**
     * options1 is the chosen index: 0 picks the first of the four entries and 3 the last.
     */
    OnOptionsSelectListener opListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            mCertTypeTv.setText(certTypeList.get(options1));
        }
    };

    private void showCertTypeDialog() {
        // Refilling keeps exactly four entries in the same order on every open, so the index from
        // opListener stays aligned with the list.
        certTypeList.clear();
        certTypeList.add("身份证");
        certTypeList.add("护照");
        certTypeList.add("军官证");
        certTypeList.add("回乡证");

        if(optionPick == null){
           optionPick  = getOptionPickView(opListener);
        }

        optionPick.setPicker(certTypeList);
        optionPick.show();
    }


    /**
     * 设置法人身份证正面图片
     *
     * @param imagePath
     */
    public void setIdCardFrontImg(String imagePath) {
        // Stores the raw path for validation before building a 230 by 130 display URL for the
        // thumbnail.
        mIdCardFrontUrl = imagePath;
        String imgUrl = ImageUrlUtils.getImageUrl(App.getContext(), imagePath, 230, 130, true);
        ImageLoader2.getInstance().displayImage(imgUrl, mIdCardFrontIv);
    }


    /**
     * 设置法人身份证背面图片
     *
     * @param imagePath
     */
    public void setIdCardBackImg(String imagePath) {
        // Works like the front-side setter but feeds mIdCardBackUrl and the back image view.
        mIdCardBackUrl = imagePath;
        String imgUrl = ImageUrlUtils.getImageUrl(App.getContext(), imagePath, 230, 130, true);
        ImageLoader2.getInstance().displayImage(imgUrl, mIdCardBackIv);
    }


    /**
     * 获取法人姓名
     *
     * @return
     */
    public String getLegalName() {
        return mLegalPersonNameEt.getText().toString();
    }


    /**
     * 获取法人证件类型
     *
     * @return
     */
    public String getLegalCertType() {
        return mCertTypeTv.getText().toString();
    }

    /**
     * 获取法人证件号码
     *
     * @return
     */
    public String getLegalCertNo() {
        return mLegalCertNoEt.getText().toString();
    }

    /**
     * 获取法人手机号码
     * @return
     */
    public String getMobile(){
        return mMobileEt.getText().toString();
    }


    @Override
    public boolean isDataValid() {
        // Stops at the first empty item with a single toast, so photos are checked only after
        // every text field is filled.
        if (CommonUtils.isEmpty(getLegalName())) {
            showToast("请输入法人姓名");
            return false;
        }

        if (CommonUtils.isEmpty(getLegalCertType())) {
            showToast("请选择法人证件类型");
            return false;
        }

        if (CommonUtils.isEmpty(getLegalCertNo())) {
            showToast("请输入法人证件号码");
            return false;
        }

        if (CommonUtils.isEmpty(getMobile())) {
            showToast("请输入法人手机号码");
            return false;
        }

        if (CommonUtils.isEmpty(mIdCardFrontUrl)){
            showToast("请上传法人身份证正面照片");
            return false;
        }

        if (CommonUtils.isEmpty(mIdCardBackUrl)){
            showToast("请上传法人身份证反面照片");
            return false;
        }

        return true;
    }

    @Override
    public int setLayoutResId() {
        // Called from the base constructor before this class's fields are initialized, so it
        // returns a constant.
        return R.layout.layout_company_2;
    }
}
