/*
 * Shows one app-wide policy prompt dialog, built from a custom layout whose message text carries
 * two tappable spans next to confirm and cancel buttons. Callers configure the shared instance
 * through the chained setters, register a listener, then call create or showConnectDialog with a
 * context. The singleton keeps the texts between shows, but each button tap clears the listener,
 * so it must be set again before the next show for callbacks to arrive. Span taps reach the
 * listener through the inner Clickable, which reads whatever listener is current at tap time.
 */
package com.brinovio.android.liferoad.shell.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brinovio.android.liferoad.shell.R;

/**
 *  隐私政策提示弹框
 */
public class PrivateDialog {
    /**
     * Single shared instance created lazily by getInstance; every caller sees the same texts,
     * listener and dialog.
     */
    private static PrivateDialog instance;
    private AlertDialog tipDialog;
    private OnTipItemClickListener listener;
    private String title = "温馨提示";
    private String message;
    private String sure;
    private String cancel;
    /**
     * Time of the last cancel tap, from SystemClock.elapsedRealtime; it starts at 0, so the first
     * show is not blocked.
     */
    private float clickTimer = 0;


    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test keeps two racing threads from each creating one.
     */
    public static PrivateDialog getInstance() {
        if (instance == null) {
            synchronized (PrivateDialog.class) {
                if (instance == null) {
                    instance = new PrivateDialog();
                }
            }
        }
        return instance;
    }

    public void showConnectDialog(Context mContext) {
        // Any dialog already up is closed first, so at most one is held; this happens even when
        // the double-tap guard below then returns.
        dismiss();
        //防止双击
        if (SystemClock.elapsedRealtime() - clickTimer < 500) {
            // Only the cancel button stamps clickTimer, so a show within 500 ms of a cancel is
            // dropped and no dialog appears; e.g. a cancel at 10000 ms and a call at 10300 ms
            // gives 300 < 500.
            return;
        }

        tipDialog = new AlertDialog.Builder(mContext)
                .create();
        tipDialog.setCanceledOnTouchOutside(false);
        View tipview = LayoutInflater.from(mContext).inflate(R.layout.mlrsl_private_dialog_layout, null, false);
        TextView dialogTitle = tipview.findViewById(R.id.dialog_title);
        TextView dialogMsg = tipview.findViewById(R.id.dialog_message);
        TextView dialogCancel = tipview.findViewById(R.id.dialog_cancel);
        Button btn_yes = tipview.findViewById(R.id.dialog_confirg);
        // Texts set through title, message, sure and cancel replace the layout's.
        dialogTitle.setText(title);
        if (message != null) {
            dialogMsg.setText(message);
        }
        if (sure != null) {
            btn_yes.setText(sure);
        }
        if (cancel != null) {
            dialogCancel.setText(cancel);
        }
        // The spans go on the text the view holds now: the custom message if one was set,
        // otherwise the layout's own text.
        SpannableStringBuilder mBuilder = new SpannableStringBuilder(dialogMsg.getText().toString());
        // The span offsets are fixed character positions in the message text. Span 1
        // fires userClick and span 2 fires termsClick. If that text becomes shorter than 155
        // characters, setSpan throws IndexOutOfBoundsException.
        mBuilder.setSpan(new Clickable(mContext, 1), 142, 148, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(new Clickable(mContext, 2), 149, 155, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        dialogMsg.setText(mBuilder);
        // LinkMovementMethod routes touches on the message to the ClickableSpans; without it the
        // spans would be drawn but not respond.
        dialogMsg.setMovementMethod(LinkMovementMethod.getInstance());
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTimer = SystemClock.elapsedRealtime();
                // The shared holder lets go of the dialog and listener, so it keeps no finished
                // activity.
                OnTipItemClickListener tapped = listener;
                listener = null;
                dismiss();
                if (tapped != null) {
                    tapped.cancelClick();
                }
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same release as cancel, but clickTimer is not stamped, so reopening right after
                // confirm is not blocked.
                OnTipItemClickListener tapped = listener;
                listener = null;
                dismiss();
                if (tapped != null) {
                    tapped.sureClick();
                }

            }
        });
        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Consumes the search key so it does nothing while the dialog is up; every other
                // key falls through to default handling.
                if (i == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;
                }

            }
        });

        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.holo_blue_bright);
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace tipview if it were set earlier; setCancelable(false)
        // also stops the back key from closing it.
        tipDialog.show();
        tipDialog.setCancelable(false);
        tipDialog.getWindow().setContentView(tipview);
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = tipDialog.getWindow()
                .getAttributes();
        // Width is 80% of the default display width, cut to int; e.g. 1080 px gives 864.
        lp.width = (int) (display.getWidth() * 0.8); // 宽度
        tipDialog.getWindow().setAttributes(lp);
    }


    /**
     * Drops the reference even when the dialog is no longer showing, so the next show always
     * builds a new dialog.
     */
    public void dismiss() {
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
    }


    /**
     * Each setter stores its value on the shared instance and returns it for chaining; values stay
     * for all later shows until changed.
     */
    public PrivateDialog setOnTipItemClickListener(OnTipItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public PrivateDialog title(String title) {
        this.title = title;
        return this;
    }

    public PrivateDialog message(String message) {
        this.message = message;
        return this;
    }

    public PrivateDialog sure(String sure) {
        this.sure = sure;
        return this;
    }

    public PrivateDialog cancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public void create(Context mContext) {
        showConnectDialog(mContext);
    }

    public interface OnTipItemClickListener {
        void sureClick();

        void cancelClick();

        void userClick();

        void termsClick();
    }

    /**
     * Span over a fixed slice of the message that calls the listener held at tap time; a num of 1
     * calls userClick and other numbers call termsClick. Once a button has cleared the listener,
     * span taps do nothing.
     */
    class Clickable extends ClickableSpan {

        Context mContext;
        Integer mNum;

        public Clickable() {

        }

        public Clickable(Context context, Integer num) {
            mContext = context;
            mNum = num;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                if (mNum == 1) {
                    listener.userClick();

                } else {
                    listener.termsClick();
                }

            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //点击事件的颜色
            ds.setColor(ContextCompat.getColor(mContext, R.color.bsdxg_private_text_color));
            //去掉下划线
            ds.setUnderlineText(false);

        }

    }


}
