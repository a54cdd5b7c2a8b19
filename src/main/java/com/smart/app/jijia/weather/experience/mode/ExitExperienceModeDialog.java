/*
 * Confirmation dialog whose content text carries two clickable agreement links and whose confirm
 * and cancel actions notify an optional listener before closing. Builder gathers the title,
 * message and listener in Params, and build() creates the dialog and applies them. The dialog is
 * set on its binding so that layout expressions can refer to it.
 */
package com.smart.app.jijia.weather.experience.mode;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.ExperienceDialogExitExperienceModeBinding;
import com.smart.app.jijia.weather.utils.AgreementUtil;
import com.smart.app.jijia.xin.MorningWeather.R;

public class ExitExperienceModeDialog extends Dialog {
    private final ExperienceDialogExitExperienceModeBinding binding;
    private ClickListener listener;

    public ExitExperienceModeDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        binding = ExperienceDialogExitExperienceModeBinding.inflate(getLayoutInflater());
        binding.setDialog(this);
        setContentView(binding.getRoot());

        // An outside tap cancels the dialog without running cancelClicked, so the listener is not
        // notified.
        setCanceledOnTouchOutside(true);
        setupSpannableContent(context);
    }

    // Makes the first and the last 《...》 section of the content clickable.
    private void setupSpannableContent(Context context) {
        // The string must contain the 《 and 》 brackets for the spans below to be placed.
        String content = context.getString(R.string.experience_exit_mode_content_common);
        SpannableString spannableString = new SpannableString(content);

        int color = context.getResources().getColor(R.color.experience_primary_color);
        ClickableSpan clickSPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementUtil.openPrivacy(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the primary color and removes the default underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        int startPrivacyPolicy = content.indexOf("《");
        // The +1 makes the end exclusive bound include the closing bracket; for "A《B》C《D》" the
        // first span covers 1 to 4 and the second 6 to 9.
        int endPrivacyPolicy = content.indexOf("》") + 1;
        spannableString.setSpan(clickSPrivacyPolicy, startPrivacyPolicy, endPrivacyPolicy, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickSTerm = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementUtil.openUserAgreement(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        // With only one bracket pair, both spans cover the same text.
        int startServicePolicy = content.lastIndexOf("《");
        int endServicePolicy = content.lastIndexOf("》") + 1;
        spannableString.setSpan(clickSTerm, startServicePolicy, endServicePolicy, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.contentText.setText(spannableString);
        // Transparent highlight prevents a colored background from showing on tap.
        binding.contentText.setHighlightColor(Color.TRANSPARENT);
        // ClickableSpan only receives clicks when a LinkMovementMethod is set.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The listener is optional; the dialog is dismissed after the callback either way.
     */
    public void cancelClicked() {
        if (this.listener != null) {
            this.listener.onCancel();
        }
        this.dismiss();
    }

    public void confirmClicked() {
        if (this.listener != null) {
            this.listener.onConfirm();
        }
        this.dismiss();
    }

    public void applyMessage(String message) {
        this.binding.messageText.setText(message);
    }

    public void applyTitle(String message) {
        this.binding.titleText.setText(message);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Defaults give an empty title, an empty message and no listener when the builder setters are
     * skipped.
     */
    private static class Params {
        public String title = "";
        public String message = "";
        public ClickListener listener = null;
        public Context context = null;
    }

    public static class Builder {
        private final Params params;

        public Builder(Context context) {
            this.params = new Params();
            this.params.context = context;
        }

        /**
         * Each call creates a new dialog from the current params.
         */
        public ExitExperienceModeDialog build() {
            ExitExperienceModeDialog dialog = new ExitExperienceModeDialog(params.context);
            dialog.applyTitle(params.title);
            dialog.applyMessage(params.message);
            dialog.setListener(params.listener);
            return dialog;
        }

        public Builder withMessage(String message) {
            this.params.message = message;
            return this;
        }

        public Builder withTitle(String message) {
            this.params.title = message;
            return this;
        }

        public Builder withListener(ClickListener listener) {
            this.params.listener = listener;
            return this;
        }
    }
}
