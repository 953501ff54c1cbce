/*
 * A full-screen, transparent popup that shows one or two side-by-side lists under an anchor and
 * writes the chosen entry's text onto a ToggleButton tab. Subclasses supply the entry texts and
 * refresh, and setFirstMenuItems loads the first list and preselects an entry. A first-menu click
 * either opens the second list with that entry's children or, when there are none or the second
 * menu is off, finishes the choice. A second-menu click always finishes it. Finishing sets the tab
 * text, dismisses the window (which unchecks the tab) and then calls refresh.
 */
package com.sylarix.androidframe.customView.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drop-down of one ExpandTabView tab: a first menu and, when enabled, a second menu with the
 * entries of the chosen first one. Choosing a final entry puts its text on the tab, closes the
 * window and calls refresh().
 */
public abstract class DefaultExpandPopWindow extends PopupWindow {

    protected final ToggleButton tab;
    private final Context context;
    private final FrameLayout root;
    private final LinearLayout menus;
    private final ListView secondList;
    private final MenuAdapter firstAdapter;
    private final MenuAdapter secondAdapter;
    /**
     * 44dp in pixels: the height of every row and the unit of the menu height.
     */
    private final int rowHeight;
    /**
     * False by default, so first-menu clicks choose directly until this is enabled.
     */
    private boolean secondMenuEnable;
    /**
     * Upper bound on visible rows, applied in showAsDropDown.
     */
    private int maxCount = 6;

    public DefaultExpandPopWindow(Context context, ToggleButton tab) {
        super(context);
        this.context = context;
        this.tab = tab;
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        firstAdapter = new MenuAdapter(true);
        secondAdapter = new MenuAdapter(false);
        ListView firstList = newList(firstAdapter);
        firstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onFirstMenuClick(position);
            }
        });
        secondList = newList(secondAdapter);
        // Stays hidden until a first-menu entry with children is clicked.
        secondList.setVisibility(View.GONE);
        secondList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                secondAdapter.setSelection(position);
                choose(onGetSecondMenuItemText(position));
            }
        });
        menus = new LinearLayout(context);
        menus.setBackgroundColor(Color.WHITE);
        // Each visible list gets an equal share of the width; while the second list is GONE, the
        // first takes it all.
        menus.addView(firstList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        menus.addView(secondList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root = new FrameLayout(context);
        // Starting height only; showAsDropDown sets the real height each time the window opens.
        root.addView(menus, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight, Gravity.TOP));
        // The root fills the window, so a tap on the area below the menus closes the window.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window covers everything below the anchor without hiding it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Keeps the tab's checked state in step with the window however it closes,
                // including an outside touch.
                DefaultExpandPopWindow.this.tab.setChecked(false);
            }
        });
    }

    public abstract String onGetFirstMenuItemText(int position);

    /**
     * Called after the user has chosen an entry.
     */
    public abstract void refresh();

    public String onGetSecondMenuItemText(int position) {
        // The default text is the entry's String.valueOf, so a null entry shows "null".
        return String.valueOf(secondAdapter.getItem(position));
    }

    /**
     * Entries of the second menu for a first-menu item; none by default.
     */
    public List getSecondMenuItems(Object parent) {
        return Collections.emptyList();
    }

    /**
     * Selects the entry whose text is selectedText (else the first) and shows its text on the tab.
     */
    public void setFirstMenuItems(List items, String selectedText) {
        firstAdapter.setItems(items);
        // Starts from the first entry, or -1 when there are no entries.
        int selection = items == null || items.isEmpty() ? -1 : 0;
        for (int i = 0; items != null && i < items.size(); i++) {
            // onGetFirstMenuItemText must return non-null, because equals is called on its result.
            // A null selectedText matches nothing and leaves entry 0 selected. For example, texts
            // "All", "Near", "Far" with "Near" select 1 and put "Near" on the tab.
            if (onGetFirstMenuItemText(i).equals(selectedText)) {
                selection = i;
                break;
            }
        }
        firstAdapter.setSelection(selection);
        // With no entries, the tab text is left as it was.
        if (selection >= 0) {
            setTabText(tab, onGetFirstMenuItemText(selection));
        }
    }

    public MenuAdapter getFirstMenuAdapter() {
        return firstAdapter;
    }

    public MenuAdapter getSecondMenuAdapter() {
        return secondAdapter;
    }

    public void setSecondMenuEnable(boolean secondMenuEnable) {
        this.secondMenuEnable = secondMenuEnable;
    }

    public void setContentBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    /**
     * Most rows shown at once in each menu.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Visible rows are the larger list's count clamped to 1..maxCount. For example, 3 and 9
        // entries with maxCount 6 give 6 rows, and two empty lists still give one row.
        int rows = Math.max(1, Math.min(maxCount, Math.max(firstAdapter.getCount(), secondAdapter.getCount())));
        // Must run before super.showAsDropDown so the layout uses the new height.
        menus.getLayoutParams().height = rows * rowHeight;
        super.showAsDropDown(anchor);
    }

    void setCloseOnOutsideTouch(boolean close) {
        // Focusable also gives the window input focus while it is shown; ExpandTabView calls this
        // for each window it adds.
        setOutsideTouchable(close);
        setFocusable(close);
    }

    static void setTabText(ToggleButton tab, String text) {
        // ToggleButton swaps its text for textOn or textOff when its checked state changes, so all
        // three are set to keep the label fixed.
        tab.setTextOn(text);
        tab.setTextOff(text);
        tab.setText(text);
    }

    private void onFirstMenuClick(int position) {
        firstAdapter.setSelection(position);
        if (secondMenuEnable) {
            List items = getSecondMenuItems(firstAdapter.getItem(position));
            // A null or empty child list falls through and chooses the first-menu entry itself.
            if (items != null && !items.isEmpty()) {
                secondAdapter.setItems(items);
                // The second list opens with nothing selected, and the window stays open for a
                // second click.
                secondAdapter.setSelection(-1);
                secondList.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Clears old children so they neither show nor count toward the row count in
        // showAsDropDown.
        secondAdapter.setItems(null);
        secondList.setVisibility(View.GONE);
        choose(onGetFirstMenuItemText(position));
    }

    private void choose(String text) {
        // Order matters: the text is set first, then dismiss unchecks the tab, then refresh runs
        // with the new text and the window closed.
        setTabText(tab, text);
        dismiss();
        refresh();
    }

    private ListView newList(MenuAdapter adapter) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setDivider(new ColorDrawable(0xFFEEEEEE));
        list.setDividerHeight(1);
        return list;
    }

    /**
     * Entries of one menu and which of them is selected (-1: none).
     */
    public class MenuAdapter extends BaseAdapter {

        /**
         * Selects which text callback the rows use.
         */
        private final boolean first;
        /**
         * A copy of the entries given to setItems, so later changes to the caller's list are not
         * seen until the next setItems.
         */
        private final List<Object> items = new ArrayList<>();
        private int selectedId = -1;

        MenuAdapter(boolean first) {
            this.first = first;
        }

        void setItems(List list) {
            items.clear();
            if (list != null) {
                for (Object item : list) {
                    items.add(item);
                }
            }
            // New entries always start with no selection.
            selectedId = -1;
            notifyDataSetChanged();
        }

        public int getSelectedId() {
            return selectedId;
        }

        public Object getSelectedItem() {
            // Returns null for -1 or any position beyond the entries.
            return selectedId >= 0 && selectedId < items.size() ? items.get(selectedId) : null;
        }

        public void setSelection(int position) {
            selectedId = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when it is a TextView and resets each property it sets, so one
            // position's text and colour do not carry over to another.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            row.setMinHeight(rowHeight);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(rowHeight / 3, 0, rowHeight / 3, 0);
            row.setText(first ? onGetFirstMenuItemText(position) : onGetSecondMenuItemText(position));
            // The selected row gets its own colour and the others dark gray.
            row.setTextColor(position == selectedId ? 0xFF23B4F3 : Color.DKGRAY);
            return row;
        }
    }
}
