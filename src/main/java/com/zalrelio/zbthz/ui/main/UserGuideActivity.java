/*
 * Runs an entry screen that makes the user accept a privacy agreement and have a network
 * connection before moving on. init chooses the path from TokenManager's first-run flag: unless
 * that flag is explicitly false, a non-cancelable agreement dialog must be accepted first.
 * Otherwise the screen waits 500 ms when online, or shows a no-network layout and creates a
 * NetWatchdogUtils when offline. Every route ends in start, which either goes to KpControl's ad
 * flow or opens PlayStartActivity. onKeyDown adds a press-twice-to-exit guard with a 3-second
 * window.
 */
package com.zalrelio.zbthz.ui.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.kaiyun.sport.ui.main.IUserGuideBase;
import com.kaiyun.sport.ui.main.UserGuideImpl;
import com.zalrelio.api.manager.TokenManager;
import com.zalrelio.api.utils.ToastUtil;
import com.zalrelio.base.dialog.CommonDialog;
import com.zalrelio.base.util.NetWatchdogUtils;
import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.base.KYTYBaseActivityV;
import com.zalrelio.zbthz.databinding.ActivityUserGuideBinding;
import com.zalrelio.zbthz.databinding.DialogAgreementPrivacyBinding;
import com.zalrelio.zbthz.ui.ad.KpControl;
import com.zalrelio.zbthz.util.ConfigUtil;
import com.zalrelio.zbthz.util.NetWorkUtils;
import com.zalrelio.zbthz.widget.WebviewUrlActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserGuideActivity extends KYTYBaseActivityV<ActivityUserGuideBinding, UserGuideImpl>
        implements IUserGuideBase {
    /**
     * Back-press counter: 2 means idle, 1 means one press was seen within the last 3 s, and 0
     * means the second press was passed on.
     */
    private int backPressState = 2;
    private CommonDialog<DialogAgreementPrivacyBinding> dialog;
    private boolean isSuccessToken = false;
    /**
     * Created only in init's offline branch, so it stays null after an online start or on first
     * run. onResume and onPause null-check it before starting or stopping it.
     */
    private NetWatchdogUtils netWatchdogUtils;

    @Override
    protected UserGuideImpl getPresenter() {
        return new UserGuideImpl(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (netWatchdogUtils != null && netWatchdogUtils.isStart()) {
            netWatchdogUtils.stopWatch();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (netWatchdogUtils != null && !netWatchdogUtils.isStart()) {
            netWatchdogUtils.startWatch();
        }
    }

    protected void setContentBefore() {
        // layoutInDisplayCutoutMode exists from API 28; older versions fall back to a no-title
        // fullscreen window.
        if (Build.VERSION.SDK_INT >= 28) {
            //设置绘制到刘海区域
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        } else {
            //需要先全屏，再插入布局
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            //全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Applied on every version: content is laid out behind the system bars and the navigation
        // bar is hidden.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected ActivityUserGuideBinding setContentView() {
        // Theme and window features are set before the layout is inflated and returned, because
        // requestFeature fails once content has been added.
        this.setTheme(R.style.CustomAppTheme);
        setContentBefore();
        return ActivityUserGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        if (ConfigUtil.INSTANCE.getHasGuide()){
            binding.imgGuide.setVisibility(View.VISIBLE);
        }else {
            binding.imgGuide.setVisibility(View.GONE);
        }
        // Retry callback of the no-network layout. It rechecks connectivity and calls start only
        // when online; otherwise it shows a toast.
        binding.nl.setNoNet(() -> {
            if (!NetworkUtils.isConnected()) {
                ToastUtil.showToast(getString(com.zalrelio.base.R.string.load_no_network));
            } else {
                start();
            }
        });
        // Only an explicit false skips the dialog; a null flag is treated like a first run.
        if (TokenManager.getInstance().getIsFirst() != null && !TokenManager.getInstance().getIsFirst()) {
            binding.getRoot().setBackgroundColor(getColor(R.color.black));
            if (!NetWorkUtils.isNetworkConnected(mContext)) {
                binding.nl.setVisibility(View.VISIBLE);
                binding.conContent.setVisibility(View.GONE);
                netWatchdogUtils = new NetWatchdogUtils(mContext, this::start);
            } else {
                // The isFinishing check drops the delayed start if the activity was closed during
                // the 500 ms wait.
                new Handler().postDelayed(() -> {
                    if (!this.isFinishing() && mContext != null) {
                        start();
                    }
                }, 500);
            }
        } else {
            dialog
                    = new CommonDialog<DialogAgreementPrivacyBinding>(mContext) {
                @Override
                protected DialogAgreementPrivacyBinding setBinding() {
                    return DialogAgreementPrivacyBinding.inflate(getLayoutInflater());
                }

                @Override
                protected void onInitDialog() {

                }
            };
            // Accepting stores the flag as false before calling start, so the next launch skips
            // the dialog and takes the branch above.
            dialog.getDialogBinding().tvAgree.setOnClickListener(view -> {
                dialog.dismiss();
                TokenManager.getInstance().setFirst(false);
                start();
            });
            initPrivacy(dialog.getDialogBinding().tvContent);
            // Declining ends the whole process at once. Because setCancelable(false) blocks back
            // and outside taps, the user has to pick one of these two buttons.
            dialog.getDialogBinding().tvExit.setOnClickListener(view -> System.exit(0));
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    private void start() {
        // With ads on, this activity is not finished here, unlike the else branch.
        if (ConfigUtil.INSTANCE.isOpenAd()) {
            KpControl.Companion.startAd(mContext);
        } else {
            startActivity(PlayStartActivity.class);
            finish();
        }
    }

    private void initPrivacy(TextView tvContent) {
        // Highlight color 0 (transparent) hides the tint shown when a clickable span is tapped.
        tvContent.setHighlightColor(0);
        // SpanUtils applies each setClickSpan to the segment appended just before it. The text
        // reads guide_agreement_1, then a link on guide_agreement_4 to guide_user_url, then
        // guide_agreement_3, then a link on guide_agreement_8 to guide_agreement_url, then
        // guide_agreement_5.
        SpanUtils.with(tvContent)
                .append(getString(R.string.guide_agreement_1))
                .append( getString(R.string.guide_agreement_4))
                .setClickSpan(getColor(R.color.color_2978FF), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.setBackgroundColor(Color.TRANSPARENT);
                        WebviewUrlActivity.startWebView(mContext, getString(R.string.guide_user_url), getString(R.string.user_tip));
                    }
                }).append( getString(R.string.guide_agreement_3)).append(getString(R.string.guide_agreement_8))
                .setClickSpan(getColor(R.color.color_2978FF), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.setBackgroundColor(Color.TRANSPARENT);
                        WebviewUrlActivity.startWebView(mContext, getString(R.string.guide_agreement_url), getString(R.string.user_agree_1));
                    }
                })
                .append(getString(R.string.guide_agreement_5)).create();
    }

    @Override
    public void setListener() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 0 s sets the counter to 1 and is consumed. A second press at 1 s
        // sets it to 0 and goes to the default back handling. If the second press comes at 4 s
        // instead, the reset at 3 s has already restored 2, so the toast shows again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (this.backPressState == 2) {
                this.backPressState = this.backPressState - 1;
                // The empty Observable completes after 3000 ms and resets the counter to 2 on the
                // main thread; bindToLifecycle ties it to this activity.
                Observable.empty().delay(3000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(o -> {
                        }, throwable -> {
                        }, () -> backPressState = 2);
                ToastUtil.showToast("再按一次退出应用");
                return true;
            } else if (this.backPressState == 1) {
                backPressState = 0;
                return super.onKeyDown(keyCode, event);
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onTokenSuccess(boolean isSuccess) {
    }

    @Override
    public void onError() {
        // A failed token request clears the success flag and shows the network-error text;
        // navigation is left unchanged.
        isSuccessToken = false;
        ToastUtil.showToast(getString(R.string.conversation_network_error_tip));
    }
}
