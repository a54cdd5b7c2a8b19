/*
 * Shows the exit confirmation layout: cancel only dismisses, while exit dismisses and then runs
 * onExit. On creation it requests a feed ad sized to the screen width minus a 10 dp margin on each
 * side. The first returned view is added to the ad container only if the dialog is still showing
 * when the ad arrives.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.smart.app.jijia.weather.ad.FeedAdWrapper;
import com.smart.app.jijia.weather.databinding.DialogExitApplicationBinding;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;

import java.util.List;

/** Asks before leaving the app, with the exit ad (preloaded by MainActivity) above the buttons. */
public class ExitDialog extends Dialog {
    private final Activity activity;
    private final Runnable onExit;

    public ExitDialog(Activity activity, Runnable onExit) {
        super(activity);
        this.activity = activity;
        this.onExit = onExit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExitApplicationBinding binding = DialogExitApplicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.exitButton.setOnClickListener(v -> {
            // The dialog is dismissed before onExit runs, so it is already closed if the caller
            // finishes the activity.
            dismiss();
            onExit.run();
        });
        // For example, if 10 dp converts to 30 px on a 1080 px wide screen, the ad is asked for at
        // 1020 px.
        int width = DisplayUtil.getScreenWidth(activity) - DisplayUtil.dp2px(activity, 10) * 2;
        FeedAdWrapper.loadFeedAd(activity, "dialog_exit", width, 0, "E983", new FeedAdWrapper.FeedAdListener() {
            @Override
            public void onAdLoaded(List<AdBaseView> adBaseViewList, List<AdBaseData> adDataList) {
                // A null or empty list leaves the container untouched. The isShowing check drops
                // an ad that arrives when the dialog is no longer showing.
                if (adBaseViewList != null && !adBaseViewList.isEmpty() && isShowing()) {
                    binding.adContainer.addView(adBaseViewList.get(0));
                    binding.adContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
