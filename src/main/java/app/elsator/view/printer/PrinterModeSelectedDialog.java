/*
 * Bottom sheet offering print-mode options for one point. The activity sets the point and a
 * listener, then calls show. A tap on the label option, the thermal option or the default option
 * passes 1, 2 or 3 with that point to the listener's dialogOnclick and dismisses the sheet, while
 * cancel only dismisses it. The constructor sets the window to full width at the bottom of the
 * screen before init runs.
 */
package app.elsator.view.printer;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.module.widget.BaseDialog;

/**
 * desc   : 蓝牙打印机标签模式
 */
public class PrinterModeSelectedDialog extends BaseDialog {


    private TextView defaultTv, labelTv, posTv, cancelTv;


    /**
     * The point the next choice applies to; it is passed back unchanged so the listener can find
     * the matching row.
     */
    private MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder myBlueToothConnetedBean;

    public MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder getMyBlueToothConnetedBean() {
        return myBlueToothConnetedBean;
    }

    public void setMyBlueToothConnetedBean(MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder myBlueToothConnetedBean) {
        this.myBlueToothConnetedBean = myBlueToothConnetedBean;
    }

    /**
     * Receiver of the chosen mode; each option checks it for null before calling it.
     */
    private PrintModeSettingInterface printModelSetingInterface;

    public PrinterModeSelectedDialog.PrintModeSettingInterface getPrintModelSetingInterface() {
        return printModelSetingInterface;
    }

    public void setPrintModelSetingInterface(PrinterModeSelectedDialog.PrintModeSettingInterface printModelSetingInterface) {
        this.printModelSetingInterface = printModelSetingInterface;
    }


    public PrinterModeSelectedDialog(Activity context) {
        super(context, R.layout.activity_blue_tooth_print_mode_dialog);
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        // Zero padding on the decor view together with MATCH_PARENT width lets the sheet span the
        // full width of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Runs after the window is configured; the lookups in initView rely on the layout passed
        // to the superclass constructor.
        init();
    }


    @Override
    public void initView() {
        super.initView();

        defaultTv = findViewById(R.id.dialog_label_mode_default);
        labelTv = findViewById(R.id.dialog_label_mode_tv);
        posTv = findViewById(R.id.dialog_pos_mode_tv);
        cancelTv = findViewById(R.id.dialog_cancel_mode_tv);

        // The dialog itself is the listener for all four options, so onClick tells them apart by
        // view id.
        defaultTv.setOnClickListener(this);
        labelTv.setOnClickListener(this);
        posTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_label_mode_default:
                if (printModelSetingInterface != null) {
                    printModelSetingInterface.dialogOnclick(3, myBlueToothConnetedBean);
                    dismiss();
                }
            case R.id.dialog_cancel_mode_tv:
                dismiss();
                break;
            case R.id.dialog_label_mode_tv: //标签打印模式
                if (printModelSetingInterface != null) {
                    printModelSetingInterface.dialogOnclick(1, myBlueToothConnetedBean);
                    dismiss();
                }
                break;
            case R.id.dialog_pos_mode_tv:  //热敏打印模式
                if (printModelSetingInterface != null) {
                    printModelSetingInterface.dialogOnclick(2, myBlueToothConnetedBean);
                    dismiss();
                }
                break;

        }
    }


    /**
     * Callback for the chosen mode. The activity maps 1 and 2 to the stored types "1" and "2" and
     * any other value to "0".
     */
    public interface PrintModeSettingInterface {
        void dialogOnclick(int modelType, MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder connetedBeanHolder);
    }

}
