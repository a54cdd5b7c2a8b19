/*
 * Embeds a news-card pager view from SmartInfoStream in this fragment's root layout, with a button
 * over it that asks MainActivity to switch to the weather page. Touch moves on the root layout
 * slide the button partly off to the right, and a delayed handler message slides it back. The card
 * view is resumed only when two flags both hold: visible, set by setFocusInViewPager, and resumed,
 * set by the lifecycle. Whichever of the two arrives second does the resume and the related
 * bookkeeping. addNewsView needs the binding, so it runs only after onCreateView has inflated it.
 */
package com.smart.app.jijia.weather.home;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.databinding.FragmentInfoBinding;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.StatusBarUtils;
import com.smart.app.jijia.weather.widget.ViewPagerForbideMove;
import com.smart.system.infostream.SmartInfoEventCallback;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.SmartInfoTabStyle;
import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.system.infostream.newspagercard.view.NewsCardPagerView;

import java.util.Map;

import analytics.CustomActiveHelper;

public class InfoFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance. It is incremented each time the card view is
     * resumed while the fragment is both visible and resumed, from either setFocusInViewPager or
     * onResume.
     */
    public static int resumeCount = 0;

    /**
     * visible mirrors the last setFocusInViewPager value, and resumed is true between onResume and
     * onPause. Both must be true for the card view to resume.
     */
    private boolean visible = false;
    private boolean resumed;

    private FragmentInfoBinding binding;
    private NewsCardPagerView newsCardView;
    /**
     * Target of the forwarding callback built in addNewsView. While it is null, getExtra returns
     * null and the two event methods do nothing.
     */
    private SmartInfoEventCallback eventCallback;
    private String posId;

    /**
     * Bound to the main looper so the delayed slide-in touches the button on the UI thread.
     * Message 101 is the only one this fragment sends.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 101) {
                slideInNewsButton();
            }
            super.handleMessage(msg);
        }
    };

    public InfoFragment() {
    }

    /**
     * Creates the card view only on the first call and keeps it in a field, so later calls after a
     * view recreation reuse the same instance.
     */
    private void addNewsView() {
        if (newsCardView == null) {
            DebugLogUtil.logDebug("SmartInfoFragment", "onCreateView: SmartInfoMainFragment mPosId : " + posId);
            (newsCardView = SmartInfoStream.getInstance()
                    .inflateView(getActivity(), SmartInfoWidgetParams
                            .obtain().setDarkStyle(false).setPosId(posId).setSupportAdPadding(false)
                            .setImageCornerRadius(4)
                            .setDividerStyle(1)
                            .setTabStyle(
                                    SmartInfoTabStyle.obtain()
                                            .setTabBackgroundDrawable(new ColorDrawable(0xFFFFFFFF))
                                            .setTabTxtColor(0xFF777777)
                                            .setTabTxtSelectColor(0xFFEF3737)
                                            .setTabTxtBold(false)
                                            .setTabTxtSelectBold(true)
                                            .setTabGravity(Gravity.TOP)
                                            .setTabFixed(false)
                                            .setIndicatorEnable(true)
                                            .setTabTxtSelectScale(1.0f)
                                            .setTabTxtSize(TypedValue.COMPLEX_UNIT_SP, 19.2f)
                                            .setSupportBtnSetting(false)
                            )
                    .setSmartInfoEventCallback(new SmartInfoEventCallback(){

                        // Each method forwards to eventCallback at call time, not at inflate time,
                        // so a callback assigned later still receives events.
                        @Nullable
                        @Override
                        public Bundle getExtra() {
                            if (eventCallback != null) {
                                return eventCallback.getExtra();
                            }
                            return null;
                        }

                        @Override
                        public void onVideoPlayComplete(String videoId, long totalDuration, long playPosition) {
                            if (eventCallback != null) {
                                eventCallback.onVideoPlayComplete(videoId, totalDuration, playPosition);
                            }
                        }

                        @Override
                        public void onLpContentStatus(Map<String, Object> map) {
                            if (eventCallback != null) {
                                eventCallback.onLpContentStatus(map);
                            }
                        }
                    }))).create();
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 in addView puts the card view first among the root layout's children, so the
        // button and other children are drawn above it.
        layoutParams.topMargin =  DisplayUtil.dp2px(getActivity(), 30);
        // The retained card view may still be attached to an earlier root, and ViewGroup.addView
        // throws if the child already has a parent.
        StatusBarUtils.removeFromParent(newsCardView);
        binding.rootLayout.addView(newsCardView, 0, layoutParams);
    }

    /**
     * Runs only when the button rests at translationX 0, so repeated move events during one drag
     * do not push it further. For example, a width of 90 px animates translationX from 0 to 60
     * over 200 ms.
     */
    private void slideOutNewsButton() {
        View newsButton = binding.weatherButton;
        DebugLogUtil.logDebug("SmartInfoFragment", "newsButtonTranslationXCutdown" + newsButton.getTranslationX() + "newsButton.getWidth(=" + newsButton.getWidth());
        if (newsButton.getVisibility() == View.VISIBLE && newsButton.getTranslationX() == 0f) {
            // 消失
            ObjectAnimator animator = ObjectAnimator.ofFloat(newsButton, "translationX", newsButton.getTranslationX(),
                    newsButton.getTranslationX() + newsButton.getWidth() / 1.5f);
            animator.setDuration(200);
            animator.start();
        }
    }

    private void slideInNewsButton() {
        View newsButton = binding.weatherButton;
        DebugLogUtil.logDebug("SmartInfoFragment", "newsButtonTranslationXExpand" + newsButton.getTranslationX() + "newsButton.getWidth(=" + newsButton.getWidth());
        // Any nonzero offset is animated back to 0; the one-value ofFloat starts from the current
        // translationX.
        if (newsButton.getVisibility() == View.VISIBLE && Math.abs(newsButton.getTranslationX()) > 0f) {
            // 展开
            float translationEnd = 0f;
            ObjectAnimator animator = ObjectAnimator.ofFloat(newsButton, "translationX", translationEnd);
            animator.setDuration(200);
            animator.start();
        }
    }

    @Override
    public void setFocusInViewPager(boolean focus) {
        super.setFocusInViewPager(focus);

        // Recorded even while newsCardView is null, so that a later onResume still knows whether
        // the page is focused.
        visible = focus;
        if (newsCardView != null) {
            if (focus) {
                // Focus arriving before the lifecycle resume is deferred here; onResume does the
                // same work once resumed becomes true.
                if (resumed) {
                    newsCardView.resume();
                    InfoFragment.resumeCount++;
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).setInfoPageShowing(true);
                    }
                    CustomActiveHelper.onCustomActive(true);
                }
            } else {
                // Losing focus pauses the card view regardless of the resumed flag.
                newsCardView.pause();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // posId is read by addNewsView, which onCreateView calls after onCreate, so it is set in
        // time.
        posId = "YOUR_POS_ID";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInfoBinding.inflate(inflater, container, false);

        addNewsView();

        binding.rootLayout.setTouchMoveListener(new ViewPagerForbideMove.TouchMoveListener() {
            @Override
            public void onStateChanged(int state) {
                // State 3 replaces any pending message with a new one due in 3000 ms, so only the
                // last report counts. Every other state cancels the pending slide-in and slides
                // the button out.
                if (state == 3) {
                    handler.removeMessages(101);
                    handler.sendEmptyMessageDelayed(101, 3000);
                } else {
                    handler.removeMessages(101);
                    slideOutNewsButton();
                }
            }
        });

        binding.weatherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).selectWeatherPage();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (newsCardView != null) {
            newsCardView.destroy();
        }

        // Drops a pending slide-in so it cannot run after the fragment is destroyed.
        handler.removeMessages(101);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first, so a focus change while paused does not resume the card view.
        resumed = false;
        if (newsCardView != null) {
            newsCardView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.logDebug("SmartInfoFragment", "onResume..");

        resumed = true;

        // Only a focused page counts as shown. An unfocused page stays paused until
        // setFocusInViewPager(true) arrives.
        if (visible) {
            InfoFragment.resumeCount++;
            if (newsCardView != null) {
                newsCardView.resume(false);
            }
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setInfoPageShowing(true);
            }
            CustomActiveHelper.onCustomActive(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (newsCardView != null) {
            newsCardView.stop();
        }
    }
}
