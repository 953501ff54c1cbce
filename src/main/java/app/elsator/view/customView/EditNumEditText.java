/*
 * Builds a horizontal row in code: a minus button, a number field that takes the spare width, and
 * a plus button. Every text change, typed or made by a button, runs updateButtons. It enables each
 * button only when one more step stays within the bounds, and it tells the listener when that
 * state flips. A click reads the current number, writes the next one into the field and then
 * reports it.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number input between a minus and a plus button, kept within [minNum, maxNum]. The listener
 * hears each step and when a button becomes enabled or disabled at a bound.
 */
public class EditNumEditText extends LinearLayout implements View.OnClickListener {
    private final TextView decreaseView;
    private final TextView increaseView;
    private final EditText numEt;
    /**
     * Both bounds are inclusive, with defaults 0 and Integer.MAX_VALUE. Changing a bound rechecks
     * the buttons but leaves the shown number as it is.
     */
    private int minNum = 0;
    private int maxNum = Integer.MAX_VALUE;
    private OnEditNumChangeListener listener;

    public EditNumEditText(Context context) {
        this(context, null);
    }

    public EditNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        decreaseView = newButton(context, "-");
        numEt = new EditText(context);
        numEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        numEt.setGravity(Gravity.CENTER);
        numEt.setMinEms(2);
        increaseView = newButton(context, "+");
        addView(decreaseView);
        addView(numEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(increaseView);
        // Registered before the first setText, so the starting value already sets the buttons. No
        // listener exists yet, so nothing is reported then.
        numEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons();
            }
        });
        // Starts at the default minimum of 0, so the minus button begins disabled.
        setText(String.valueOf(minNum));
    }

    private TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        // Square buttons of 32dp; at density 2.0 this is 64 pixels.
        int size = Math.round(32 * context.getResources().getDisplayMetrics().density);
        button.setLayoutParams(new LayoutParams(size, size));
        button.setOnClickListener(this);
        return button;
    }

    public EditText getEditNumEt() {
        return numEt;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
        updateButtons();
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        updateButtons();
    }

    public void setText(String text) {
        numEt.setText(text);
        // Moves the cursor to the end so typing continues after the number.
        numEt.setSelection(numEt.getText().length());
    }

    public void setOnEditNumChangeListener(OnEditNumChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Empty text, non-numeric text or a value outside the int range counts as minNum, so an empty
     * field disables the minus button.
     */
    private int getNum() {
        try {
            return Integer.parseInt(numEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            return minNum;
        }
    }

    private void updateButtons() {
        int num = getNum();
        boolean decrease = num > minNum;
        boolean increase = num < maxNum;
        // Compares with the button's current state before changing it, so the listener hears only
        // changes and not every keystroke. Example: with min 0 and max 3, going from 2 to 3 fires
        // onIncreaseEnabled(false) once, and setting 3 again fires nothing.
        if (decrease != decreaseView.isEnabled() && listener != null) {
            listener.onDecreaseEnabled(decrease);
        }
        if (increase != increaseView.isEnabled() && listener != null) {
            listener.onIncreaseEnabled(increase);
        }
        decreaseView.setEnabled(decrease);
        increaseView.setEnabled(increase);
    }

    @Override
    public void onClick(View v) {
        int num = getNum();
        // The bound check also keeps num + 1 from overflowing at Integer.MAX_VALUE.
        if (v == increaseView && num < maxNum) {
            // setText runs updateButtons through the watcher, so the enabled callbacks arrive
            // before onIncrease.
            setText(String.valueOf(num + 1));
            if (listener != null) {
                listener.onIncrease(numEt, num + 1);
            }
        } else if (v == decreaseView && num > minNum) {
            setText(String.valueOf(num - 1));
            if (listener != null) {
                listener.onDecrease(numEt, num - 1);
            }
        }
    }

    public interface OnEditNumChangeListener {
        void onIncrease(EditText view, int number);

        void onDecrease(EditText view, int number);

        void onIncreaseEnabled(boolean enable);

        void onDecreaseEnabled(boolean enable);
    }
}
