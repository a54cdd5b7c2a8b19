package app.callback;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.utils.AgreementUtil;
import com.smart.app.jijia.xin.MorningWeather.R;

/**
 * The privacy consent on the main screen's first start. Agreeing stores "user_auth"; the limited
 * mode stores "is_experience_mode". Once agreed, later starts go straight on.
 */
public class PrivacyAgreementHelper {

    public interface AuthCallback {
        /** isAuthAllow: true when the user agreed just now, false when agreed on an earlier start. */
        void onAuthResult(boolean isAuthAllow);

        /** isFinishEexIt: true to leave the app, false to go on in the limited (experience) mode. */
        void onExperienceResult(boolean isFinishEexIt);
    }

    public static void checkAuthorization(Activity activity, ViewGroup container, AuthCallback callback) {
        if (PrefsUtil.getBoolean("user_auth", false)) {
            callback.onAuthResult(false);
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.privacy_agreement, container, false);
        TextView message = view.findViewById(R.id.privacy_message);
        message.setText(withLinks(activity, activity.getString(R.string.privacy_agreement_message)));
        message.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            PrefsUtil.applyBoolean("user_auth", true);
            container.removeView(view);
            callback.onAuthResult(true);
        });
        view.findViewById(R.id.privacy_experience).setOnClickListener(v -> {
            PrefsUtil.applyBoolean("is_experience_mode", true);
            container.removeView(view);
            callback.onExperienceResult(false);
        });
        view.findViewById(R.id.privacy_exit).setOnClickListener(v -> callback.onExperienceResult(true));
        container.addView(view);
    }

    /** The first 《…》 opens the privacy policy, the last one the user agreement. */
    private static SpannableString withLinks(Activity activity, String text) {
        SpannableString spannable = new SpannableString(text);
        int privacyStart = text.indexOf('《');
        int agreementStart = text.lastIndexOf('《');
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementUtil.openPrivacy(activity);
            }
        }, privacyStart, text.indexOf('》', privacyStart) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementUtil.openUserAgreement(activity);
            }
        }, agreementStart, text.indexOf('》', agreementStart) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
