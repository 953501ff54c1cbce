/*
 * Binds a bank card to the current store. onCreate wires the toolbar, the input fields and two
 * reusable dialogs, then getBankList loads the selectable banks and the province/city data into
 * fields through async callbacks. The user picks a bank from a wheel dialog and a province and
 * city from an address dialog built on demand, and types a card number that is regrouped into
 * blocks of four and a holder name checked character by character. The submit button validates
 * these inputs and calls submitBindBank. On success a non-cancelable dialog leads on to
 * BankCardBindUpdateActivity. The confirmed bank index and the province and city codes are kept in
 * fields between these steps.
 */
package app.elsator.view.commission;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.core.SellerConfig;
import app.elsator.model.bank.BankAreaModel;
import app.elsator.model.javabean.commission.BankAddressBean;
import app.elsator.model.javabean.commission.BankBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.Component.wheelview.AbstractWheelTextAdapter;
import com.sylarix.androidframe.Component.wheelview.OnWheelChangedListener;
import com.sylarix.androidframe.Component.wheelview.WheelView;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.text.ValidateUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BankCardBindActivity extends LdySBaseActivity implements View.OnClickListener {

    private WheelView wheelView;
    private ImageView bankLogoView;
    private TextView bankNameView;
    /**
     * Read from the "type" intent extra (0 when absent) and passed unchanged to submitBindBank.
     */
    private int type;
    private Toolbar toolbar;
    private EditText bankCardNoText;
    private EditText bankCardUserNameText;
    private EditText bankAddressView;
    private BaseDialog addressDialog;
    private WheelView provinceView;
    private WheelView cityView;
    /**
     * Banks from fetchStoreBankList, null until that request succeeds; while null or empty the
     * bank picker will not open. BankNameAdapter reads this field on every call, so it sees the
     * list once it arrives.
     */
    private List<BankBean> list;
    /**
     * Index into list saved when the bank picker is confirmed; submitBindBank uses it to pick the
     * bank id.
     */
    private int selectedBankIndex;
    /**
     * Codes from the last confirmed address; cityCode is null when the chosen province has no city
     * list.
     */
    private String provinceCode;
    private String cityCode;
    /**
     * Both maps are keyed by province name; within one province the name list and the code list
     * line up by index.
     */
    private Map<String, List<String>> provinceCityNameMap;
    private Map<String, List<String>> provinceCityCodeMap;
    private List<BankAddressBean> bankAddressList;
    private BaseDialog bindSuccessDialog;
    private BaseDialog dialog;
    /**
     * Parallel lists: a position in the province wheel indexes both the name and the code.
     */
    private List<String> provinceNameList;
    private List<String> provinceCodeList;

    @Override
    public void setImmersion() {
        // Needs the toolbar field, so it must run after initToolbar.
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        // The toolbar comes first so setImmersion has it, and initData runs last so the requests
        // start only after the dialogs and fields exist.
        initToolbar();
        initView();
        setImmersion();
        initData();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("银行卡信息");
        TextView saveBtn = findViewById(R.id.toolbar_right_tv);
        saveBtn.setText("提交绑定");
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        initContentView();
        initSelectBankDialog();
        initSuccessDialog();
    }

    public void initData() {
        getBankList();
    }

    private void initContentView() {
        findViewById(R.id.check_bank_rl).setOnClickListener(this);
        bankLogoView = findViewById(R.id.bank_logo_iv);
        bankNameView = findViewById(R.id.bank_name_tv);
        bankCardNoText = findViewById(R.id.bank_card_no_et);
        bankCardUserNameText = findViewById(R.id.bank_card_username_et);
        bankAddressView = findViewById(R.id.bank_card_address_et);
        // Not focusable, so no keyboard appears; a tap goes to onClick, which opens the address
        // dialog.
        bankAddressView.setFocusable(false);
        bankAddressView.setFocusableInTouchMode(false);
        bankAddressView.setOnClickListener(this);
        // Groups the card number into blocks of four digits separated by spaces
        bankCardNoText.addTextChangedListener(new TextWatcher() {

            // These fields carry state from beforeTextChanged through onTextChanged to
            // afterTextChanged within a single edit.
            int lastLength = 0;
            int currentLength = 0;

            // Set in onTextChanged to ask afterTextChanged to reformat, and cleared when the
            // watcher re-enters through its own setText.
            boolean needCheck = false;

            int cursorPosition = 0;

            // Holds the full new text of the current edit; cleared in beforeTextChanged and
            // refilled in onTextChanged.
            private StringBuffer sBuffer = new StringBuffer();

            // Number of spaces in the text before the edit, compared later with the spaces the
            // reformat inserts.
            int spaceCount = 0;
            private char[] numberChars;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();
                sBuffer.append(s.toString());

                // Reformatting starts only when the length changed and exceeds 3. When the setText
                // in afterTextChanged re-enters here, needCheck is already true, so the else
                // branch clears it and the nested call does nothing.
                if (currentLength != lastLength && currentLength > 3 && !needCheck) {
                    needCheck = true;
                } else {
                    needCheck = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                if (sBuffer.length() > 0) {
                    sBuffer.delete(0, sBuffer.length());
                }
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (needCheck) {
                    // Taken before the text is replaced, so the caret can be put back at the same
                    // logical place.
                    cursorPosition = bankCardNoText.getSelectionEnd();
                    int noSpaceCount = 0;
                    int index = 0;
                    // Strips every space; the index moves on only when nothing was deleted, so
                    // neighbouring spaces are all removed.
                    while (index < sBuffer.length()) {
                        if (sBuffer.charAt(index) == ' ') {
                            sBuffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    // Inserts a space at every fifth slot of the growing buffer. For "123456789",
                    // i=4 gives "1234 56789" and i=9 gives "1234 5678 9"; noSpaceCount ends at 2.
                    for (int i = 0; i < sBuffer.length(); i++) {
                        if (i % 5 == 4) {
                            sBuffer.insert(i, ' ');
                            noSpaceCount++;
                        }
                    }
                    // Moves the caret right by the number of spaces added. Typing "5" after
                    // "1234": the caret is at 5, one space is added against zero before, so it
                    // moves to 6 in "1234 5".
                    if (noSpaceCount > spaceCount) {
                        cursorPosition = cursorPosition + (noSpaceCount - spaceCount);
                    }

                    numberChars = new char[sBuffer.length()];
                    sBuffer.getChars(0, sBuffer.length(), numberChars, 0);
                    String str = sBuffer.toString();
                    // Clamps the caret to the new text, since deletions can leave it past the end.
                    if (cursorPosition > str.length()) {
                        cursorPosition = str.length();
                    } else if (cursorPosition < 0) {
                        cursorPosition = 0;
                    }
                    // Replacing the text calls this watcher again. Per the onTextChanged rule,
                    // that nested pass only clears needCheck and does not reformat.
                    bankCardNoText.setText(str);
                    Selection.setSelection(bankCardNoText.getText(), cursorPosition);
                    needCheck = false;
                }
            }
        });
        bankCardUserNameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the last character of the trimmed text is checked. If isValidName rejects
                // it, a toast is shown and that character is cut off; the setText re-enters this
                // method and checks the new last character.
                String string = bankCardUserNameText.getText().toString().trim();
                ValidateUtils.isValidName(s);
                if (string.length() > 0 && !ValidateUtils.isValidName(string.subSequence(string.length() - 1, string.length()))) {
                    ToastUtil.showToast(BankCardBindActivity.this, "开户名不能含有其它字符");
                    bankCardUserNameText.setText(string.substring(0, string.length() - 1));
                    // Puts the caret back by the inserted count, clamped between 0 and the new
                    // length.
                    bankCardUserNameText.setSelection(Math.max(0, Math.min(string.length() - count, bankCardUserNameText.length())));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initSuccessDialog() {
        bindSuccessDialog = new BaseDialog(this, R.layout.dialog_bind_bank_success, R.style.dialog_common) {
            @Override
            public void onClick(View v) {
                // Opens the update screen, closes the dialog, then ends this activity through
                // finishAnimation.
                if (v.getId() == R.id.dialog_bind_success_btn) {
                    startActivity(new Intent(BankCardBindActivity.this, BankCardBindUpdateActivity.class));
                    bindSuccessDialog.dismiss();
                    finishAnimation();
                }
            }

            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.dialog_bind_success_btn).setOnClickListener(this);
            }
        };
        bindSuccessDialog.init();
        // Only the button can close this dialog by choice; a tap outside does not.
        bindSuccessDialog.setCanceledOnTouchOutside(false);
    }

    private void initSelectBankDialog() {
        dialog = new BaseDialog(this, R.layout.dialog_bank_list_check) {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.dialog_confirm_select_tv) {
                    // Saved here for submitBindBank; the logo and name shown on the form also act
                    // as the "bank chosen" marker checked in onClick.
                    selectedBankIndex = wheelView.getCurrentItem();
                    ImageLoader2.getInstance().displayImage(list.get(wheelView.getCurrentItem()).getBankPic(), R.drawable.list_loading_goods2,
                            bankLogoView);
                    bankNameView.setText(list.get(wheelView.getCurrentItem()).getBankName());
                    dialog.dismiss();
                }
            }
            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.dialog_confirm_select_tv).setOnClickListener(this);
                wheelView = findViewById(R.id.bank_wlv);
                wheelView.setBackgroundColor(getResources().getColor(R.color.white));
                wheelView.setDrawShadows(false);
                wheelView.setVisibleItems(5);
                wheelView.setCurrentItem(3);
                // The adapter reads the activity's list field, so the wheel stays valid even when
                // the bank list arrives after this dialog is built.
                wheelView.setViewAdapter(new BankNameAdapter(BankCardBindActivity.this));
            }
        };
        dialog.init();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void showCityChoosePopWindow() {
        // A new dialog is built on every call, so the wheels always start from the current
        // province data, with the first province and its first city selected.
        addressDialog = new BaseDialog(this, R.layout.dialog_bind_bank_address) {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.dialog_bank_address_btn) {
                    int provincesPosition = provinceView.getCurrentItem();
                    int cityPosition = cityView.getCurrentItem();
                    String cityString = null;
                    // With no area data loaded the confirm does nothing and the dialog stays open.
                    if (CollectionUtils.isEmpty(provinceCodeList) || CollectionUtils.isEmpty(provinceNameList)) {
                        return;
                    }
                    provinceCode = provinceCodeList.get(provincesPosition);
                    String provinceString = provinceNameList.get(provincesPosition);
                    // cityCode is set only when the province has a city list. Otherwise it is
                    // cleared, and submitBindBank falls back to provinceCode while
                    // cityCode is null.
                    cityCode = null;
                    // A province missing from the map leaves cityCode null and the city name
                    // empty, so only the province name is shown.
                    if (provinceCityCodeMap != null && provinceCityCodeMap.get(provinceString) != null) {
                        cityCode = provinceCityCodeMap.get(provinceString).get(cityPosition);
                    }
                    if (provinceCityNameMap != null && provinceCityNameMap.get(provinceString) != null) {
                        cityString = provinceCityNameMap.get(provinceString).get(cityPosition);
                    }
                    bankAddressView.setText(provinceString + " " + CommonUtils.nullToEmpty(cityString));
                    addressDialog.dismiss();
                }
            }

            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.dialog_bank_address_btn).setOnClickListener(this);
                provinceView = findViewById(R.id.bank_address_province_pv);
                provinceView.setBackgroundColor(getResources().getColor(R.color.white));
                provinceView.setWheelForeground(R.color.white);
                provinceView.setWheelBackground(R.color.white);
                provinceView.setVisibleItems(5);
                cityView = findViewById(R.id.bank_address_city_pv);
                cityView.setBackgroundColor(getResources().getColor(R.color.white));
                cityView.setWheelBackground(R.color.white);
                cityView.setWheelForeground(R.color.white);
                cityView.setVisibleItems(5);
                // The province names and codes come from whichever request filled them in
                // getBankList, depending on the seller role.
                provinceView.setViewAdapter(new AddressAdapter(BankCardBindActivity.this, provinceNameList));
                provinceView.setCurrentItem(0);
                // Without a city map the city wheel gets no adapter and stays empty.
                if (null != provinceCityNameMap) {
                    cityView.setViewAdapter(new AddressAdapter(BankCardBindActivity.this, provinceCityNameMap.get(provinceNameList.get(0))));
                    cityView.setCurrentItem(0);
                }
                provinceView.addChangingListener(new OnWheelChangedListener() {
                    @Override
                    public void onChanged(WheelView wheel, int oldValue, int newValue) {
                        // Reloads the city wheel for the newly selected province and resets it to
                        // the first city; a province with no entry gets an empty list.
                        if (null != provinceCityNameMap) {
                            List<String> cityItems = provinceCityNameMap.get(provinceNameList.get(provinceView.getCurrentItem()));
                            if (cityItems == null) {
                                cityItems = new ArrayList<>();
                            }
                            cityView.setViewAdapter(new AddressAdapter(BankCardBindActivity.this, cityItems));
                            cityView.setCurrentItem(0);
                        }
                    }
                });
            }
        };
        addressDialog.init();
        Window window = addressDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        addressDialog.show();
    }


    /**
     * Dismisses the most recently built address dialog; showCityChoosePopWindow must have run
     * first.
     */
    public void popupWinDismiss() {
        addressDialog.dismiss();
    }

    /**
     * Shows each bank's name in R.id.bank_name_tv and loads its logo into the row's image view.
     */
    class BankNameAdapter extends AbstractWheelTextAdapter {
        public BankNameAdapter(Context context) {
            super(context, R.layout.item_dialog_bank, 0);
            setItemTextResource(R.id.bank_name_tv);
        }

        @Override
        public int getItemsCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            ImageView logoView = view.findViewById(R.id.bank_logo_iv);
            ImageLoader2.getInstance().displayImage(list.get(index).getBankPic(), R.drawable.list_loading_goods2, logoView);
            return view;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getBankName();
        }
    }

    class AddressAdapter extends AbstractWheelTextAdapter {
        private List<String> items;

        protected AddressAdapter(Context context) {

            super(context);
        }

        public AddressAdapter(Context context, List<String> items) {
            super(context, R.layout.item_dialog_bank_address, 0);
            this.items = items;
            setItemTextResource(R.id.bank_address_tv);
        }

        @Override
        public int getItemsCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // An empty list yields null text for the row.
            if (items.size() != 0) {
                return items.get(index);
            }
            return null;
        }
    }

    /**
     * 获取可绑定的银行列表以及地区
     */
    private void getBankList() {
        // Channel-role sellers get their areas from getAreaList; other sellers take them from the
        // bank list response below. Both requests can finish in any order, and errors leave the
        // fields unchanged.
        if (SellerConfig.isChannelRole()) {//渠道商获取地区列表
            SjSupportApi.getInstance().getAreaList(new HttpCallback(this) {
                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    if (response.isSuccess()) {
                        BankAreaModel areaModel = new BankAreaModel();
                        areaModel.loadAreaList(response);
                        provinceNameList = areaModel.getNames();
                        provinceCodeList = areaModel.getCodes();
                        provinceCityNameMap = areaModel.getCityNames();
                        provinceCityCodeMap = areaModel.getCityCodes();
                    }
                }

                @Override
                public void onError(int errorType) {

                }
            });
        }
        // Always sent. It fills the bank list, and it fills the area fields only for non-channel
        // sellers, so the channel-role area data is not overwritten.
        SjSupportApi.getInstance().fetchStoreBankList(SellerConfig.customer.getStoreId(), new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                if (response.isSuccess()) {
                    BankAreaModel areaModel = new BankAreaModel();
                    areaModel.loadBankList(response);
                    list = areaModel.getBanks();
                    // Channel-role sellers keep the areas loaded by getAreaList.
                    if (!SellerConfig.isChannelRole()) {
                        provinceNameList = areaModel.getNames();
                        provinceCodeList = areaModel.getCodes();
                        provinceCityNameMap = areaModel.getCityNames();
                        provinceCityCodeMap = areaModel.getCityCodes();
                    }
                }
            }

            @Override
            public void onError(int errorType) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_bank_rl:
                // Until the bank list has loaded, taps on the bank row are ignored.
                if (null == list || list.size() == 0) {
                    return;
                }
                dialog.show();
                break;
            case R.id.toolbar_right_tv:
                String bankCardNo = bankCardNoText.getText().toString().trim();
                String bankcardUserName = bankCardUserNameText.getText().toString().trim();
                String bankNamer = bankNameView.getText().toString().trim();
                // The bank name still reading "所属银行" means no bank was confirmed in the picker.
                if (bankNamer.equals("所属银行")) {
                    ToastUtil.showToast(this, "请选择开户银行");
                    return;
                }
                if (CommonUtils.isEmpty(bankCardNo)) {
                    ToastUtil.showTip(BankCardBindActivity.this, "银行卡号不能为空~");
                    return;
                }
                // Length is counted without the grouping spaces and must be 8 to 30 digits. For
                // example, "1234 5678" counts as 8 and passes.
                if (bankCardNo.replace(" ", "").length() < 8 || bankCardNo.replace(" ", "").length() > 30) {
                    ToastUtil.showTip(BankCardBindActivity.this, "您输入的卡号有误");
                    return;
                }
                if (CommonUtils.isEmpty(bankcardUserName)) {
                    ToastUtil.showTip(BankCardBindActivity.this, "开户人姓名不能为空~");
                    return;
                }
                // The address text still reading "点击选择所属地区" means no region was confirmed.
                if (bankAddressView.getText().toString().equals("点击选择所属地区")) {
                    ToastUtil.showTip(BankCardBindActivity.this, "请选择开户行所属地区");
                    return;
                }
                submitBindBank(bankCardNo, bankcardUserName);
                break;
            case R.id.bank_card_address_et:
                // The same bank check as for submit; the address dialog opens only after a bank
                // has been chosen.
                if (bankNameView.getText().toString().trim().equals("所属银行")) {
                    ToastUtil.showToast(this, "请先选择开户银行");
                    return;
                }
                showCityChoosePopWindow();
                break;
        }
    }

    private void submitBindBank(String bankCardNo, String bankCardUserName) {
        // The bank id comes from the bank last confirmed in the bank picker. The card number
        // is sent trimmed but still holds its grouping spaces. cityCode falls back to provinceCode
        // when no city was picked.
        SjSupportApi.getInstance().submitBindBank(SellerConfig.customer.getStoreId(), list.get(selectedBankIndex).getBankId() + "",
                bankCardNo, bankCardUserName, type, provinceCode, cityCode == null ? provinceCode : cityCode
                , new HttpCallback(this, true, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        bindSuccessDialog.show();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(int errorType) {

                    }
                });
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bank_card_bind;
    }

}
