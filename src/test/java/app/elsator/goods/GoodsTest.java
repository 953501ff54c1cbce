/*
 * Robolectric tests of goods management: the new list with its filter tabs and search, and editing
 * a good across its picture, description and spec screens, checked through the single save
 * request. Further tests cover a good with only a minimum retail price set, and the old list and
 * search. Sub-screens are built from the intent the opening screen started and kept in a list, so
 * they are destroyed after each test. Clicks go through click, which idles the main looper around
 * them.
 */
package app.elsator.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.view.goodsManage.GoodPictureActivity;
import app.elsator.view.goodsManage.GoodsDiscribeUpdateActivity;
import app.elsator.view.goodsManage.GoodsDistributeUpdateActivity;
import app.elsator.view.goodsManage.GoodsInfoUpdateActivity;
import app.elsator.view.goodsManage.GoodsManageActivity;
import app.elsator.view.goodsManage.NewGoodsManageActivity;
import app.elsator.view.goodsManage.NewProSearchActivity;
import app.elsator.view.goodsManage.ProSearchActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylarix.androidframe.customView.expandtabview.ExpandTabView;
import com.sylarix.androidframe.permission.PermissionConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

public class GoodsTest extends StandInTest {

    /**
     * Two items with ids 7 and 8. Both list tests expect these two rows back, and a click on the
     * old list's position 1 must open id 7.
     */
    private static final String ITEMS = "{\"itemList\": [{\"title\": \"Red shoe\", \"price\": \"12.5\", \"localItemId\": \"7\", \"itemStatus\": \"1\"},"
            + " {\"title\": \"Blue hat\", \"price\": \"3\", \"localItemId\": \"8\", \"itemStatus\": \"0\"}]}";

    /**
     * Counts the rows the adapter holds, not the rows that are laid out.
     */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** Opens the drop-down of a filter tab and picks entries of its menus (first, then second). */
    private JsonObject pick(ExpandTabView bar, int tab, int... rows) throws Exception {
        // The journal size before the click, so the wait below only looks at requests made after
        // this pick.
        int before = server.journal().size();
        bar.getChildAt(tab).performClick();
        // The tab opens a popup. The first child of its content holds one ListView per menu, with
        // the first menu at index 0.
        ViewGroup menus = (ViewGroup) ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        for (int i = 0; i < rows.length; i++) {
            final ListView list = (ListView) menus.getChildAt(i);
            final int row = rows[i];
            // a menu filled by an answer (the categories) may still be empty
            until(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
            // The wait above is needed because performItemClick on a row the adapter does not have
            // yet would pick nothing.
            list.performItemClick(null, rows[i], rows[i]);
        }
        // the list's new request (other requests may come in between)
        until(() -> server.journal().stream().skip(before).anyMatch(c -> c.method.equals("SjSupport.GetBusinessItemList")));
        // Returns the parameters of the latest list request, which carry the filter just picked.
        return server.last("GetBusinessItemList").params;
    }

    @Test
    public void goodsListFiltersSortsAndSearches() throws Exception {
        data("GetBusinessItemList", ITEMS);
        data("GetBusinessItemCategoryList", "{\"oneTypes\": [{\"id\": \"12\", \"name\": \"Wear\", \"twoTypes\": [{\"id\": \"34\", \"name\": \"Hats\"}]}]}");
        loginAs(1);
        NewGoodsManageActivity list = Robolectric.buildActivity(NewGoodsManageActivity.class, new Intent()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_manage);
        until(() -> rows(rows) == 2);
        ExpandTabView bar = list.findViewById(R.id.etv_goods_manage);
        // Tab 0, first category then its first sub-category: ids 12 and 34 from the category
        // answer go out as one JSON string.
        assertEquals("{\"CategoryInfo\":[{\"FirstCategoryId\":\"12\",\"SecondCategoryId\":\"34\"}]}",
                pick(bar, 0, 0, 0).get("JsonItemCategoryId").getAsString());
        // On tab 2, row 2 is sent as OrderType 1 with OrderTypeIndex 1.
        assertEquals("{\"OrderTypeInfo\":[{\"OrderType\":\"1\",\"OrderTypeIndex\":\"1\"}]}",
                pick(bar, 2, 2).get("JsonOrderType").getAsString());
        // On tab 4, row 2 is sent as ItemStatus 0.
        assertEquals(0, pick(bar, 4, 2).get("ItemStatus").getAsInt());

        list.findViewById(R.id.toolbar_right_iv).performClick();
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        // The search screen is built from the intent the toolbar icon started.
        NewProSearchActivity search = Robolectric.buildActivity(NewProSearchActivity.class, next).setup().get();
        EditText word = search.findViewById(R.id.title_search_cet);
        word.setText("shoe");
        // The send action starts the search. The test then waits for a list request carrying the
        // typed word, and for both answer rows.
        word.onEditorAction(EditorInfo.IME_ACTION_SEND);
        until(() -> server.last("GetBusinessItemList").params.get("SearchWord").getAsString().equals("shoe"));
        RecyclerView found = search.findViewById(R.id.rcv_pro_search);
        until(() -> rows(found) == 2);
    }

    /**
     * An item detail with five modules, typed 1 to 5: one picture, two texts, a status of 0 and
     * two specs. The specs, s1 and s2, are priced 12 and 13, each with stock 5 and a 10 to 20
     * range; every edit and show flag is 1.
     */
    private static final String DETAIL = "{\"isShowSaveButton\": \"1\", \"isEnableModifyItemPrice\": \"1\", \"isEnableModifyMarketPrice\": \"1\","
            + " \"isEnableModifyStock\": \"1\", \"isShowModifyItemPrice\": \"1\", \"isShowModifyMarketPrice\": \"1\", \"isShowModifyStock\": \"1\","
            + " \"modularList\": [{\"modularType\": 1, \"isEnableModify\": \"1\", \"modularDataList\": [{\"picUrl\": \"http://img/a.jpg\"}]},"
            + " {\"modularType\": 2, \"isEnableModify\": \"1\", \"modularDataList\": [{\"content\": \"Shoe\"}]},"
            + " {\"modularType\": 3, \"isEnableModify\": \"1\", \"modularDataList\": [{\"content\": \"Soft\"}]},"
            + " {\"modularType\": 4, \"isEnableModify\": \"1\", \"modularDataList\": [{\"itemStatus\": \"0\"}]},"
            + " {\"modularType\": 5, \"modularDataList\": [{\"skuId\": \"s1\", \"price\": \"12\", \"stock\": \"5\", \"priceType\": \"1\", \"minPrice\": \"10\", \"maxPrice\": \"20\"},"
            + " {\"skuId\": \"s2\", \"price\": \"13\", \"stock\": \"5\", \"priceType\": \"1\", \"minPrice\": \"10\", \"maxPrice\": \"20\"}]}]}";

    /** The soft keyboard coming up over the window and going down again, as KeyboardUtils measures it. */
    private void keyboardUpAndDown(Activity activity) {
        // Halving the display height and firing a global layout reads as the keyboard opening.
        // Restoring the height and firing again reads as it closing, which is the step the tests
        // below rely on for a focused field's edit to take effect.
        ShadowDisplay display = Shadows.shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
        display.setHeight(height / 2);
        observer.dispatchOnGlobalLayout();
        display.setHeight(height);
        observer.dispatchOnGlobalLayout();
    }

    /** A click once the main looper has run, as ButterKnife's click listeners drop clicks until then. */
    static void click(View view) {
        // Idling again after the click also runs whatever the click posted, so the next line sees
        // its result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Controllers of the screens built through opened, destroyed by closeScreens after each test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T opened(Activity from, Class<T> type) {
        // Uses the intent the from screen started last, so it must be called right after the click
        // that opens the screen.
        ActivityController<T> screen = Robolectric.buildActivity(type, Shadows.shadowOf(from).getNextStartedActivity()).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Sub-screens registered on the (static) EventBus must not take the next test's sticky events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
    }

    @Test
    @Config(qualifiers = "h2000dp") // all five modules laid out at once
    public void editGoodsSavesWhatWasEdited() throws Exception {
        data("GetBusinessEditItemDetail", DETAIL);
        data("SubmitBusinessImage", "{\"picUrl\": \"http://img/b.jpg\"}");
        loginAs(1);
        GoodsInfoUpdateActivity edit = Robolectric.buildActivity(GoodsInfoUpdateActivity.class,
                new Intent().putExtra("itemId", "7")).setup().get();
        RecyclerView modules = edit.findViewById(R.id.rcv_goods_update);
        // All five modules must be bound before the test reaches their views; the itemId extra
        // goes out as ItemId.
        until(() -> rows(modules) == 5);
        assertEquals("7", server.last("GetBusinessEditItemDetail").params.get("ItemId").getAsString());

        // pictures: one more picked through the picker, compressed and uploaded
        click(edit.findViewById(R.id.tv_goods_info_edit));
        GoodPictureActivity pics = opened(edit, GoodPictureActivity.class);
        RecyclerView strip = pics.findViewById(R.id.pictureRv);
        // The last cell of the picture strip; its first child is what gets clicked to add a
        // picture.
        click(((ViewGroup) strip.getChildAt(strip.getChildCount() - 1)).getChildAt(0));
        // Storage permission is granted before the album option is chosen, so choosing it can go
        // on to start the picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.STORAGE);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.picture_take_album_tv));
        File picked = folder.newFile("picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 40 by 30 JPEG, so the screen has an actual image to compress and encode for
            // the upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the picker's started intent with the file's URI, as if that file had been
        // chosen.
        Shadows.shadowOf(pics).receiveResult(Shadows.shadowOf(pics).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The counter ending in /2 means the detail's picture and the picked one are both in the
        // strip.
        until(() -> ((TextView) pics.findViewById(R.id.num_tv)).getText().toString().endsWith("/2"));
        JsonObject upload = server.last("SubmitBusinessImage").params;
        // The upload's name carries the asserted prefix, and its image data is a long encoded
        // string of over 100 characters.
        assertTrue(upload.get("ImageName").getAsString().startsWith("201_") && upload.get("ImageData").getAsString().length() > 100);
        pics.finishAnimation(); // what its toolbar's back button calls

        // title, typed and committed when the keyboard goes down
        EditText name = edit.findViewById(R.id.et_goods_info_name);
        name.requestFocus();
        name.setText("Boot");
        // The keyboard going down is what takes Boot as the title; it is later sent as ItemName.
        keyboardUpAndDown(edit);

        // description on its own screen
        click(edit.findViewById(R.id.goodInfoUpdateDiscribeView));
        GoodsDiscribeUpdateActivity describe = opened(edit, GoodsDiscribeUpdateActivity.class);
        ((EditText) describe.findViewById(R.id.et_goods_discribe_update)).setText("Warm");
        // Confirming hands Warm back to the edit screen, which later sends it as SellPoint.
        click(describe.findViewById(R.id.tv_goods_discribe_update_confirm));

        // on shelf
        click(edit.findViewById(R.id.btn_goods_info_status));

        // specs: batch price and stock through the confirm dialog; a price outside 10..20 is refused
        assertTrue(!edit.findViewById(R.id.et_goods_info_distribute_price).isShown()); // two specs: not edited inline
        // With two specs, the row shows an arrow to the spec screen instead of inline price
        // fields.
        assertTrue(edit.findViewById(R.id.ll_goods_info_distribute).findViewById(R.id.iv_goods_info_distribute_right).isShown());
        click(edit.findViewById(R.id.ll_goods_info_distribute));
        GoodsDistributeUpdateActivity specs = opened(edit, GoodsDistributeUpdateActivity.class);
        click(specs.findViewById(R.id.toolbar_right_tv));
        // The batch edit dialog opened from the spec screen's toolbar.
        Dialog batch = ShadowDialog.getLatestDialog();
        ((EditText) batch.findViewById(R.id.et_goods_distribute_price)).setText("25");
        click(batch.findViewById(R.id.tv_order_modify_confirm));
        // After the refusal the dialog must still be open, and the latest toast is the range
        // message.
        assertTrue(batch.isShowing());
        assertEquals("零售价需在限制零售价范围内", ShadowToast.getTextOfLatestToast());
        ((EditText) batch.findViewById(R.id.et_goods_distribute_price)).setText("15");
        ((EditText) batch.findViewById(R.id.et_goods_distribute_stock)).setText("9");
        click(batch.findViewById(R.id.tv_order_modify_confirm));
        // A price of 15 with stock 9 passes, so the dialog closes; the saved PropertyList shows
        // that both specs took these values.
        assertTrue(!batch.isShowing());
        specs.onBackPressed();

        // leaving asks first; "continue" stays
        edit.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        click(leave.findViewById(R.id.tv_order_modify_cancel));
        assertTrue(!edit.isFinishing());

        click(edit.findViewById(R.id.btn_goods_update_save));
        // The save sends one request whose JsonItemDetailInfo is itself a JSON string, parsed
        // here.
        until(() -> server.last("SubmitBusinessEditItemDetail") != null);
        JsonObject saved = new JsonParser().parse(server.last("SubmitBusinessEditItemDetail").params
                .get("JsonItemDetailInfo").getAsString()).getAsJsonObject();
        // The detail's picture comes first, then the uploaded one, in strip order.
        assertEquals("[{\"PicUrl\":\"http://img/a.jpg\"},{\"PicUrl\":\"http://img/b.jpg\"}]", saved.get("PicUrlList").toString());
        assertEquals("Boot", saved.get("ItemName").getAsString());
        assertEquals("Warm", saved.get("SellPoint").getAsString());
        // The status went from 0 to 1 through the status click above.
        assertEquals("1", saved.get("ItemStatus").getAsString());
        assertEquals("[{\"SkuId\":\"s1\",\"Price\":\"15\",\"Stock\":\"9\"},{\"SkuId\":\"s2\",\"Price\":\"15\",\"Stock\":\"9\"}]",
                saved.get("PropertyList").toString());
        // The edit screen finishes once the save answer has been handled.
        until(edit::isFinishing);
    }

    /** With only a minimum retail price set, a price above it is kept in the specs and saved; each spec's stock is its own. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void editGoodsWithOnlyMinimumPrice() throws Exception {
        // String.replace changes every match, so both specs lose their maximum price. Only s2's
        // stock becomes 3, because only s2 has price 13.
        data("GetBusinessEditItemDetail", DETAIL.replace("\"maxPrice\": \"20\"", "\"maxPrice\": \"\"")
                .replace("\"price\": \"13\", \"stock\": \"5\"", "\"price\": \"13\", \"stock\": \"3\""));
        loginAs(1);
        GoodsInfoUpdateActivity edit = Robolectric.buildActivity(GoodsInfoUpdateActivity.class,
                new Intent().putExtra("itemId", "7")).setup().get();
        RecyclerView modules = edit.findViewById(R.id.rcv_goods_update);
        until(() -> rows(modules) == 5);
        click(edit.findViewById(R.id.ll_goods_info_distribute));
        GoodsDistributeUpdateActivity specs = opened(edit, GoodsDistributeUpdateActivity.class);
        EditText price = specs.findViewById(R.id.et_goods_info_distribute_price); // the first spec's
        price.requestFocus();
        price.setText("25");
        // 25 is above the minimum of 10 and, with no maximum set, it is kept when the keyboard
        // goes down.
        keyboardUpAndDown(specs);
        specs.onBackPressed();
        // Saved without touching stock: s1 carries 25 and s2 keeps 13.
        click(edit.findViewById(R.id.btn_goods_update_save));
        until(() -> server.last("SubmitBusinessEditItemDetail") != null);
        JsonObject saved = new JsonParser().parse(server.last("SubmitBusinessEditItemDetail").params
                .get("JsonItemDetailInfo").getAsString()).getAsJsonObject();
        assertEquals("[{\"SkuId\":\"s1\",\"Price\":\"25\",\"Stock\":\"\"},{\"SkuId\":\"s2\",\"Price\":\"13\",\"Stock\":\"\"}]", // stock unchanged: ""
                saved.get("PropertyList").toString());
    }

    @Test
    public void oldGoodsListAndSearch() throws Exception {
        data("GetBusinessItemList", ITEMS);
        loginAs(1);
        GoodsManageActivity old = Robolectric.buildActivity(GoodsManageActivity.class, new Intent()).setup().get();
        // The old list's adapter counts both items once the answer is in.
        until(() -> old.getAdapter().getCount() == 2);
        ListView shown = old.getPullToRefreshAdapterViewBase().getRefreshableView();
        // Position 1 opens the first item, whose id 7 goes into the intent of the screen it
        // starts.
        shown.performItemClick(null, 1, 1);
        assertEquals("7", Shadows.shadowOf(old).getNextStartedActivity().getStringExtra("itemId"));

        ProSearchActivity search = Robolectric.buildActivity(ProSearchActivity.class, new Intent()).setup().get();
        EditText word = search.findViewById(R.id.title_search_cet);
        word.setText("hat");
        // The old search screen also sends the typed word as SearchWord when the send action
        // fires.
        word.onEditorAction(EditorInfo.IME_ACTION_SEND);
        until(() -> search.getAdapter().getCount() == 2);
        assertEquals("hat", server.last("GetBusinessItemList").params.get("SearchWord").getAsString());
    }
}
