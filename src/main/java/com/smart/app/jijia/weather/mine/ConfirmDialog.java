/*
 * Bottom-anchored, full-width confirmation dialog whose layout binding receives the dialog itself.
 * Confirm runs the caller's listener and then dismisses, while cancel, back press and touch
 * outside only dismiss.
 */
package com.smart.app.jijia.weather.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.MineDialogConfirmOpenQqBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

public class ConfirmDialog extends Dialog {
    private final OnConfirmListener listener;

    public ConfirmDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context, R.style.customDialog);
        this.listener = listener;
    }

    /**
     * Runs the listener before dismissing, so the listener sees the dialog still showing. The
     * listener must not be null when this is called.
     */
    public void confirm() {
        listener.onClick();
        this.dismiss();
    }

    /**
     * Overriding cancel to only dismiss means back press and outside touches, which route through
     * cancel, close the dialog without notifying any cancel listener.
     */
    @Override
    public void cancel() {
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MineDialogConfirmOpenQqBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.mine_dialog_confirm_open_qq, null, false);
        setContentView(binding.getRoot());
        // Window attributes are changed after setContentView so the bottom gravity, full width and
        // wrap-content height apply to the inflated layout.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        binding.setDialog(this);
        setCanceledOnTouchOutside(true);
    }

    public interface OnConfirmListener {
        void onClick();
    }
}
