/*
 * Lists saved customer filters and lets the user reopen, delete or clear them; LocalDbManager
 * stores each filter as a JSON string mapping condition keys to day counts. initData loads the
 * strings into list and attaches HistoryAdapter, which parses each string to draw one text line
 * per condition. A row tap parses the same string back into a HashMap and opens
 * ShopVipScreenResultActivity with it. The title button toggles isEdit, which swaps each row's
 * icon and shows the clean button. Deletes go to the database first, and list changes only when
 * the delete succeeds.
 */
package app.elsator.view.analysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.LocalDbManager;
import app.elsator.view.RealBaseActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopVipScreenHistoryActivity extends RealBaseActivity implements View.OnClickListener {

    private TextView rightView;
    private Button cleanButton;
    /**
     * Raw JSON strings in database order; HistoryAdapter and the click handlers all read this
     * field, so reassigning it in initData is seen by the existing adapter.
     */
    private List<String> list = new ArrayList<String>();
    private RelativeLayout emptyLayout;
    private ListView listView;
    private Context mContext;

    private BaseDialog dialog;
    private HistoryAdapter adapter;
    /**
     * Edit mode controls the clean button, the row icons, and whether taps on a row icon delete
     * the entry.
     */
    private boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState, R.layout.activity_vip_screen_history, R.layout.title_default);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        super.initView();

        ((TextView) findViewById(R.id.title_tv)).setText("历史条件");

        rightView = findViewById(R.id.title_right_tv);
        rightView.setText("编辑");
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(this);

        findViewById(R.id.back_iv).setOnClickListener(this);

        cleanButton = findViewById(R.id.history_screen_clean_btn);
        cleanButton.setOnClickListener(this);

        listView = findViewById(R.id.screen_history_lv);

        emptyLayout = findViewById(R.id.custom_empty_view);
        ImageView emptyImage = findViewById(R.id.empty_iv);
        emptyImage.setImageResource(R.drawable.empty_image_order);
        TextView emptyText = findViewById(R.id.textNoneData);
        emptyText.setText("暂无历史分析指标");

        initDialog();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String result = list.get(position);

                // Each entry is the JSON written by the check screen, e.g. {"buy":"30"} becomes a
                // map with buy mapped to "30", passed under the same "checkMap" key as a freshly
                // built filter.
                HashMap<String, String> map = new Gson().fromJson(result, new TypeToken<HashMap<String, String>>() {
                }.getType());

                Intent intent = new Intent(mContext, ShopVipScreenResultActivity.class);
                intent.putExtra("checkMap", map);
                startActivity(intent, false);

            }
        });
    }

    private void initDialog() {
        // Confirmation for clearing everything; the clean button only opens it, and only the
        // confirm button here touches the database.
        dialog = new BaseDialog(this, R.layout.dialog_common, R.style.dialog_common) {
            @Override
            public void initView() {
                super.initView();

                TextView messageView = findViewById(R.id.dialog_message_tv);
                messageView.setText("确定要清空所有筛选历史吗?");

                findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
                findViewById(R.id.dialog_confirm_btn).setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_cancel_btn:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_confirm_btn:
                        // Database, in-memory list and views are cleared together, and the edit
                        // button is hidden since nothing is left to edit.
                        LocalDbManager.getInstance(ShopVipScreenHistoryActivity.this.mContext).clearScreenHistory();
                        list.clear();
                        adapter.notifyDataSetChanged();

                        emptyLayout.setVisibility(View.VISIBLE);
                        rightView.setVisibility(View.GONE);
                        dialog.dismiss();
                        break;
                }
            }
        };

        dialog.init();
    }

    @Override
    public void initData() {
        super.initData();

        // The current list is emptied and then replaced by a fresh list from the database; because
        // the adapter reads the field, notifyDataSetChanged shows the new rows.
        list.clear();
        list = LocalDbManager.getInstance(this).getScreenHistoryList();
        // With no history the adapter is not created and the edit button is hidden, so the title
        // handler, which calls the adapter, cannot be reached from this state.
        if (list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.GONE);
        } else {

            ErrorLogger.log("筛选历史", list.toString());
            // The adapter is created once; later loads only notify it.
            if (adapter == null) {
                adapter = new HistoryAdapter();
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        stopLoading();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.title_right_tv:
                if (isEdit) {
                    isEdit = false;
                    rightView.setText("编辑");
                    cleanButton.setVisibility(View.GONE);
                } else {
                    isEdit = true;
                    rightView.setText("完成");
                    cleanButton.setVisibility(View.VISIBLE);
                }
                // Redraws every row so getView switches icons to match isEdit.
                adapter.notifyDataSetChanged();
                break;
            case R.id.history_screen_clean_btn:
                // Keeps a second tap from showing the dialog again while it is open.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
        }
    }

    class HistoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return (list == null) ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are not used; every row reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ShopVipScreenHistoryActivity.this).inflate(R.layout.item_analysis_index_history, null);
            }

            ImageView deteleView = (ImageView) ViewFinder.find(convertView, R.id.detele_iv);

            // Recycled rows change position, so the position is stored as the tag on every bind;
            // the shared listener reads it to find which entry to delete.
            deteleView.setTag(position);
            if (isEdit) {
                deteleView.setImageResource(R.drawable.img_delete);
            } else {
                deteleView.setImageResource(R.drawable.ic_arrow);
            }
            // One listener serves all rows; outside edit mode it does nothing.
            deteleView.setOnClickListener(listener);

            LinearLayout conditionLayout = (LinearLayout) ViewFinder.find(convertView, R.id.analysis_history_condition_ll);
            // Condition lines are rebuilt on every bind, so a recycled row never keeps lines from
            // its previous entry.
            conditionLayout.removeAllViews();

            String result = list.get(position);
            Map<String, String> conditionMap = new Gson().fromJson(result, new TypeToken<Map<String, String>>() {
            }.getType());

            // Lines are added in the fixed order buy, login, notLogin, and absent keys are
            // skipped; e.g. {"login":"7","buy":"30"} shows 30天有购买 then 7天有登录. Padding is in pixels
            // and text size 14 is in sp.
            if (conditionMap != null) {
                if (conditionMap.containsKey("buy")) {
                    TextView buyView = new TextView(mContext);
                    buyView.setTextColor(Color.parseColor("#666666"));
                    buyView.setTextSize(14);
                    buyView.setPadding(12, 4, 0, 0);
                    buyView.setText(conditionMap.get("buy") + "天有购买");
                    conditionLayout.addView(buyView);
                }

                if (conditionMap.containsKey("login")) {
                    TextView loginView = new TextView(mContext);
                    loginView.setTextColor(Color.parseColor("#666666"));
                    loginView.setTextSize(14);
                    loginView.setPadding(12, 4, 0, 0);
                    loginView.setText(conditionMap.get("login") + "天有登录");
                    conditionLayout.addView(loginView);
                }

                if (conditionMap.containsKey("notLogin")) {
                    TextView notLoginView = new TextView(mContext);
                    notLoginView.setTextColor(Color.parseColor("#666666"));
                    notLoginView.setTextSize(14);
                    notLoginView.setPadding(12, 4, 0, 0);
                    notLoginView.setText(conditionMap.get("notLogin") + "天没有登录");
                    conditionLayout.addView(notLoginView);
                }
            }
            return convertView;
        }
    }

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!isEdit) {
                return;
            }
            // Tag holds the position set in getView.
            int position = (Integer) v.getTag();
            String result = list.get(position);
            // The database row is matched by the JSON string itself. The list changes only when
            // exactly one row was deleted; any other count shows 删除异常 and leaves the list as it
            // is.
            int deleteCount = LocalDbManager.getInstance(mContext).deleteScreenHistory(result);
            if (deleteCount == 1) {
                list.remove(result);
                // Deleting the last entry switches to the empty view and hides the edit button.
                if (list.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    rightView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(mContext, "删除异常");
            }
        }
    };
}
