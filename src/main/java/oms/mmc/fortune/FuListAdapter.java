/*
 * Feeds the activity's fu list into a LingFuAdapter and builds the surrounding top, header,
 * footer, left and right views. getItemView inflates a single-fu item or, when the activity's type
 * is 7 and fuId is 3, replaces the fu view and its background with a FiveFuLayout of five
 * FiveFuViews tagged "FineFuView". bindItem later finds these views again by that tag or by id.
 * From each fu's state and timestamps, bindItem writes shared activity state: needRefresh,
 * expired, the next button, the hint text and the footer status image. That image is
 * activity.imageView, which is assigned in getFooterView.
 */
package oms.mmc.fortune;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.ViewFinder;
import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.module.bean.LingFu;
import effect.DotParticle;
import oms.mmc.fu.view.FiveFuLayout;
import oms.mmc.fu.view.FiveFuView;
import oms.mmc.fu.view.FlowItem;
import oms.mmc.fu.view.FuView;
import oms.mmc.fu.view.LingFuAdapter;
import oms.mmc.fu.view.ShapeFlowView;
import oms.mmc.lingji.plug.R;

final class FuListAdapter extends LingFuAdapter<LingFu> {
    final FyLingFuActivity activity;

    FuListAdapter(FyLingFuActivity fyLingFuActivity) {
        this.activity = fyLingFuActivity;
    }

    FuListAdapter(FyLingFuActivity fyLingFuActivity, byte marker) {
        this(fyLingFuActivity);
    }

    @Override
    public final int getCount() {
        if (this.activity.lingFu.list == null) {
            return 0;
        }
        return this.activity.lingFu.list.size();
    }

    public final LingFu getItem(int i) {
        if (this.activity.lingFu.list == null) {
            return null;
        }
        // Positions are not checked, so the index must lie in 0..getCount()-1 or List.get throws.
        return this.activity.lingFu.list.get(i);
    }

    /**
     * 按符的状态（加持、开光、请符）刷新签名标签、背景和动画。
     *
     * @param position                      当前需要刷新的position
     * @param itemView                      当前符的view
     * @param currentNestedScrollerListener 顶部签名标签所在的view
     * @param requestFuType                 为 0 时重设符的背景
     * @param isUpdateUserLabelOnly         只用于日志输出
     */
    @Override
    public final void bindItem(int position, View itemView, View currentNestedScrollerListener, int requestFuType, boolean isUpdateUserLabelOnly) {
        LingFu lingFu = getItem(position);
        new StringBuilder("[fuadapter] update child view. pos:").append(position).append(", fu= ").append(lingFu);
        new StringBuilder("[fuadapter] cmd=").append(requestFuType).append(",isAnim=").append(isUpdateUserLabelOnly);
        ImageView imageView;
        FuView fuView;
        FiveFuLayout fiveFuLayout;
        // In the five-fu layout fuView and imageView stay null and only fiveFuLayout is used; in
        // the single layout it is the reverse. That is why every later branch repeats the type 7 /
        // fuId 3 test before touching a view.
        if (this.activity.type == 7 && this.activity.fuId == 3) {
            fiveFuLayout = (FiveFuLayout) itemView.findViewWithTag("FineFuView");
            // Only the first item collapses, and only when a reset was requested and the layout is
            // spread (spread is set by FiveFuEntranceRunnable). Clearing spread stops a later bind
            // from collapsing it again.
            if (position != 0 || !this.activity.resetRequested || !fiveFuLayout.spread) {
                imageView = null;
                fuView = null;
            } else {
                fiveFuLayout.collapse();
                fiveFuLayout.spread = false;
                imageView = null;
                fuView = null;
            }
        } else {
            fuView = (FuView) ViewFinder.findView(itemView, Integer.valueOf(R.id.fy_fu_item_fuview));
            imageView = (ImageView) ViewFinder.findView(itemView, Integer.valueOf(R.id.fu_bg));
            fiveFuLayout = null;
        }
        // The back light and flow views are looked up by id in both layouts.
        ImageView backLightView = (ImageView) ViewFinder.findView(itemView, Integer.valueOf(R.id.fy_fu_item_bcklight));
        ShapeFlowView shapeFlowView = (ShapeFlowView) ViewFinder.findView(itemView, Integer.valueOf(R.id.fy_fu_item_flow));
        if (lingFu != null) {
            // The signature label views are read from currentNestedScrollerListener, not from
            // itemView.
            TextView textView = (TextView) ViewFinder.findView(currentNestedScrollerListener, Integer.valueOf(R.id.fy_fu_item_top_text));
            ImageView imageview = (ImageView) ViewFinder.findView(currentNestedScrollerListener, Integer.valueOf(R.id.fy_fu_item_top_image));
            if (this.activity.type == 7 && this.activity.fuId == 3) {
                // A label counts as present when it is non-null and any of name, time or addr is
                // non-empty. The title then gets the name appended (nothing when name is null) and
                // the top image is hidden; otherwise the unsigned title and the image are shown.
                if (lingFu.userLabel != null
                        && (!TextUtils.isEmpty(lingFu.userLabel.name) || !TextUtils.isEmpty(lingFu.userLabel.time) || !TextUtils.isEmpty(lingFu.userLabel.addr))) {
                    fiveFuLayout.setUserLabel(lingFu.userLabel);
                    textView.setText(this.activity.getString(R.string.fy_fu_qianming_title) + (lingFu.userLabel.name == null ? "" : lingFu.userLabel.name));
                    imageview.setVisibility(View.GONE);
                } else {
                    fiveFuLayout.setUserLabel(null);
                    textView.setText(R.string.fy_fu_qianming_title_un);
                    imageview.setVisibility(View.VISIBLE);
                }
            } else {
                if (lingFu.userLabel != null
                        && (!TextUtils.isEmpty(lingFu.userLabel.name) || !TextUtils.isEmpty(lingFu.userLabel.time) || !TextUtils.isEmpty(lingFu.userLabel.addr))) {
                    fuView.setUserLabel(lingFu.userLabel);
                    textView.setText(this.activity.getString(R.string.fy_fu_qianming_title) + (lingFu.userLabel.name == null ? "" : lingFu.userLabel.name));
                    imageview.setVisibility(View.GONE);
                } else {
                    fuView.setUserLabel(null);
                    textView.setText(R.string.fy_fu_qianming_title_un);
                    imageview.setVisibility(View.VISIBLE);
                }
            }
            // The ages below are millisecond differences from now: 1296000000 is 15 days,
            // 3888000000 is 45 days, 5184000000 is 60 days (the same product the log line writes
            // out) and 31536000000 is 365 days.
            Long now = Long.valueOf(System.currentTimeMillis());
            Long lastTime = Long.valueOf(lingFu.lastTime);
            Long firstJiachiTime = Long.valueOf(lingFu.firstJiachiTime);
            new StringBuilder("[FyLingFuActivity] 时间过去了").append((now.longValue() - lingFu.lastTime) / 24L / 60L / 60L / 1000L).append("天");
            new StringBuilder("[FyLingFuActivity] 加持时间剩余").append((lingFu.jiachiNumber * 60 * 60 * 24 * 60 * 1000L - now.longValue() + firstJiachiTime.longValue()) / 24L / 60L / 60L / 1000L).append("天");
            // States are tested in the order jiachi, kaiguang, qingfu, so a fu for which isJiachi
            // is true never reaches the later branches; if none holds, nothing is changed.
            if (lingFu.isJiachi()) {
                // With requestFuType 0 the background is first reset to the jiachi drawable; the
                // branches below may set it again.
                if (requestFuType == 0) {
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.setAllBackgroundResource(R.drawable.fy_lingfu_bck_jia);
                    } else {
                        imageView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
                    }
                }
                // Jiachi stays active while now is within jiachiNumber * 60 days of
                // firstJiachiTime or within 60 days of lastTime. Example: jiachiNumber 2, first
                // jiachi 100 days ago, last 70 days ago: 100 <= 120, so it is still active.
                if (now.longValue() - firstJiachiTime.longValue() <= 5184000000L * lingFu.jiachiNumber || now.longValue() - lastTime.longValue() <= 5184000000L) {
                    // Active: the next button is hidden, no refresh is needed, the pulse is
                    // stopped and the fu background is cleared.
                    this.activity.layout.hideNextButton();
                    this.activity.needRefresh = false;
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.stopFuPulse();
                        fiveFuLayout.setAllFubgResource(0);
                        fiveFuLayout.setAllBackgroundResource(R.drawable.fy_lingfu_bck_jia);
                    } else {
                        // The pulse animator is cached in the FuView's tag. Cancelling it leaves
                        // alpha at whatever value the pulse had reached, so alpha is put back to
                        // 1.
                        ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                        if (animator != null) {
                            animator.cancel();
                            fuView.setAlpha(1.0f);
                        }
                        imageView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
                        fuView.setBackgroundResource(0);
                    }
                    this.activity.imageView.setImageResource(R.drawable.fy_lingfu_jia);
                } else {
                    // Lapsed: the next button is shown, needRefresh is set and a red pulse starts.
                    this.activity.layout.showNextButton();
                    this.activity.needRefresh = true;
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.setAllFubgResource(R.drawable.fy_flxt_bg_red);
                        fiveFuLayout.startFuPulse();
                    } else {
                        ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                        // The 2-second alpha pulse 0.65→1→0.65, repeating forever in reverse, is
                        // built only when the tag is empty. It is stored in the tag when started,
                        // and a pulse that is already running is not restarted.
                        if (animator == null) {
                            ObjectAnimator newAnimator = ObjectAnimator.ofFloat(fuView, "alpha", 0.65f, 1.0f, 0.65f).setDuration(2000L);
                            newAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            newAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            animator = newAnimator;
                        }
                        if (!animator.isRunning()) {
                            animator.start();
                            fuView.setTag(animator);
                        }
                        fuView.setBackgroundResource(R.drawable.fy_flxt_bg_red);
                    }
                    this.activity.imageView.setImageResource(R.drawable.fy_lingfu_jia);
                }
                // Expired once lastTime lies more than 365 days plus jiachiNumber * 60 days in the
                // past. Example: jiachiNumber 1 gives 36720000000 ms, i.e. 425 days.
                if (now.longValue() - lastTime.longValue() > 31536000000L + lingFu.jiachiNumber * 1000L * 60L * 60L * 24L * 60L && now.longValue() - lastTime.longValue() > 31536000000L) {
                    // Expired: the back light and particle flow are hidden, the pulse stops on a
                    // red background, and expired and the hint text are set. This overrides the
                    // next button and needRefresh chosen just above.
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.hideBacklight();
                        fiveFuLayout.stopFuPulse();
                        fiveFuLayout.setAllFubgResource(R.drawable.fy_flxt_bg_red);
                    } else {
                        backLightView.setVisibility(View.INVISIBLE);
                        ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                        if (animator != null) {
                            animator.cancel();
                            fuView.setAlpha(1.0f);
                        }
                        fuView.setBackgroundResource(R.drawable.fy_flxt_bg_red);
                    }
                    shapeFlowView.stopFlow();
                    shapeFlowView.setVisibility(View.INVISIBLE);
                    this.activity.needRefresh = false;
                    this.activity.layout.hideNextButton();
                    this.activity.expired = true;
                    this.activity.layout.showHintText();
                } else {
                    shapeFlowView.setVisibility(View.VISIBLE);
                    // The particles are made once, 30 DotParticles each given a random value in
                    // [0, 40), and are reused on later binds.
                    if (!shapeFlowView.hasShapes()) {
                        List<FlowItem> list = new ArrayList<>();
                        for (int i2 = 0; i2 < 30; i2++) {
                            list.add(new DotParticle(Math.random() * 40.0d, itemView));
                        }
                        shapeFlowView.setShapeEntity(list);
                    }
                    shapeFlowView.startFlow(null);
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.showBacklight();
                    } else {
                        backLightView.setVisibility(View.VISIBLE);
                        // The back light animator (6 seconds, alpha 0→1→0, infinite reverse) is
                        // cached in the view's tag; start() is called on every bind.
                        ObjectAnimator animator = (ObjectAnimator) backLightView.getTag();
                        if (animator == null) {
                            animator = ObjectAnimator.ofFloat(backLightView, "alpha", 0.0f, 1.0f, 0.0f).setDuration(6000L);
                            animator.setRepeatMode(ValueAnimator.REVERSE);
                            animator.setRepeatCount(ValueAnimator.INFINITE);
                            backLightView.setTag(animator);
                        }
                        animator.start();
                    }
                    this.activity.layout.hideHintText();
                    this.activity.expired = false;
                }
            } else if (lingFu.isKaiguang()) {
                if (requestFuType == 0) {
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.setAllBackgroundResource(R.drawable.fy_lingfu_bck_jia);
                    } else {
                        imageView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
                    }
                }
                // Kaiguang is active for 45 days after lastTime. After that the fu shows the
                // default background with a yellow pulse and the next button.
                if (now.longValue() - lastTime.longValue() <= 3888000000L) {
                    this.activity.layout.hideNextButton();
                    this.activity.needRefresh = false;
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.stopFuPulse();
                        fiveFuLayout.setAllBackgroundResource(R.drawable.fy_lingfu_bck_jia);
                        fiveFuLayout.setAllFubgResource(0);
                    } else {
                        imageView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
                        fuView.setBackgroundResource(0);
                        ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                        if (animator != null) {
                            animator.cancel();
                            fuView.setAlpha(1.0f);
                        }
                    }
                    this.activity.imageView.setImageResource(R.drawable.fy_lingfu_jia);
                } else {
                    this.activity.needRefresh = true;
                    this.activity.layout.showNextButton();
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.setAllBackgroundResource(R.drawable.fy_lingfu_default);
                        fiveFuLayout.setAllFubgResource(R.drawable.fy_flxt_bg_yellow);
                        fiveFuLayout.startFuPulse();
                    } else {
                        imageView.setBackgroundResource(R.drawable.fy_lingfu_default);
                        ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                        if (animator == null) {
                            // An animator made here is put in the tag only when it is started
                            // below.
                            animator = ObjectAnimator.ofFloat(fuView, "alpha", 0.65f, 1.0f, 0.65f).setDuration(2000L);
                            animator.setRepeatMode(ValueAnimator.REVERSE);
                            animator.setRepeatCount(ValueAnimator.INFINITE);
                        }
                        if (!animator.isRunning()) {
                            animator.start();
                            fuView.setTag(animator);
                        }
                        fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
                    }
                    this.activity.imageView.setImageResource(R.drawable.fy_lingfu_jia);
                }
                // The back light stays for 365 days after lastTime. After that the fu is marked
                // expired, which also hides the next button shown above and clears needRefresh.
                if (now.longValue() - lastTime.longValue() <= 31536000000L) {
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.showBacklight();
                    } else {
                        backLightView.setVisibility(View.VISIBLE);
                        ObjectAnimator animator = (ObjectAnimator) backLightView.getTag();
                        if (animator == null) {
                            animator = ObjectAnimator.ofFloat(backLightView, "alpha", 0.0f, 1.0f, 0.0f).setDuration(6000L);
                            animator.setRepeatMode(ValueAnimator.REVERSE);
                            animator.setRepeatCount(ValueAnimator.INFINITE);
                            backLightView.setTag(animator);
                        }
                        animator.start();
                    }
                    this.activity.layout.hideHintText();
                    this.activity.expired = false;
                } else {
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.hideBacklight();
                        fiveFuLayout.stopFuPulse();
                    } else {
                        backLightView.setVisibility(View.INVISIBLE);
                        ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                        if (animator != null) {
                            animator.cancel();
                            fuView.setAlpha(1.0f);
                        }
                    }
                    this.activity.needRefresh = false;
                    this.activity.layout.hideNextButton();
                    this.activity.expired = true;
                    this.activity.layout.showHintText();
                }
            } else if (lingFu.isQingfu()) {
                // Qingfu: more than 15 days after lastTime, a refresh is needed and a yellow pulse
                // starts; within 15 days the pulse stops. The status image is the kai drawable in
                // both cases.
                if (now.longValue() - lastTime.longValue() > 1296000000L) {
                    this.activity.needRefresh = true;
                    this.activity.layout.showNextButton();
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.setAllFubgResource(R.drawable.fy_flxt_bg_yellow);
                        fiveFuLayout.startFuPulse();
                    } else {
                        fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
                        ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                        if (animator == null) {
                            animator = ObjectAnimator.ofFloat(fuView, "alpha", 0.65f, 1.0f, 0.65f).setDuration(2000L);
                            animator.setRepeatMode(ValueAnimator.REVERSE);
                            animator.setRepeatCount(ValueAnimator.INFINITE);
                        }
                        if (!animator.isRunning()) {
                            animator.start();
                            fuView.setTag(animator);
                        }
                    }
                    this.activity.imageView.setImageResource(R.drawable.fy_lingfu_kai);
                } else {
                    this.activity.layout.hideNextButton();
                    this.activity.needRefresh = false;
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.stopFuPulse();
                        fiveFuLayout.setAllFubgResource(0);
                    } else {
                        fuView.setBackgroundResource(0);
                        ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                        if (animator != null) {
                            animator.cancel();
                            fuView.setAlpha(1.0f);
                        }
                    }
                    this.activity.imageView.setImageResource(R.drawable.fy_lingfu_kai);
                }
                // After 365 days the qingfu is expired: the pulse stops, the next button is hidden
                // and the hint is shown. The back light and flow views are left as they are.
                if (now.longValue() - lastTime.longValue() > 31536000000L) {
                    if (this.activity.type == 7 && this.activity.fuId == 3) {
                        fiveFuLayout.stopFuPulse();
                    } else {
                        ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                        if (animator != null) {
                            animator.cancel();
                            fuView.setAlpha(1.0f);
                        }
                    }
                    this.activity.layout.hideNextButton();
                    this.activity.needRefresh = false;
                    this.activity.layout.showHintText();
                    this.activity.expired = true;
                } else {
                    this.activity.layout.hideHintText();
                    this.activity.expired = false;
                }
            }
        }
    }

    /**
     * Inflates the top bar. The back and menu images send clicks to the activity, and the title
     * shows lingFu.fuName.
     */
    @Override
    public final View getEmptyView() {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.fy_layout_top, null);
        ViewFinder.findViewWithClick(inflate, Integer.valueOf(R.id.fy_top_back_image), this.activity);
        ViewFinder.findViewWithClick(inflate, Integer.valueOf(R.id.fy_top_menu_image), this.activity);
        ((TextView) ViewFinder.findView(inflate, Integer.valueOf(R.id.fy_top_title_text))).setText(this.activity.lingFu.fuName);
        return inflate;
    }

    /**
     * 加载每一项需要的布局。
     * 单符布局和五符布局不一致
     *
     * @param position 当前需要加载的位置，五符布局的点击回调会带上它
     * @return 符的布局界面
     */
    @Override
    public final View getItemView(final int position) {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.fy_layout_fu_item, null);
        FuView fuView = (FuView) ViewFinder.findView(inflate, Integer.valueOf(R.id.fy_fu_item_fuview));
        if (this.activity.type == 7 && this.activity.fuId == 3) { //五符布局
            ViewGroup viewGroup = (ViewGroup) inflate;
            // The fu view's index is kept so the FiveFuLayout takes its place in the drawing order
            // after fuView and fu_bg are removed.
            int indexOfChild = viewGroup.indexOfChild(fuView);
            viewGroup.removeView(fuView);
            viewGroup.removeView(inflate.findViewById(R.id.fu_bg));
            FiveFuLayout fiveFuLayout = new FiveFuLayout(this.activity);
            // Fills the layout with five FiveFuViews, each with the default background and font
            // size 0.25.
            for (int i2 = 0; i2 < 5; i2++) {
                FiveFuView fiveFuView = (FiveFuView) LayoutInflater.from(this.activity).inflate(R.layout.fy_layout_fu_item2, null);
                fiveFuView.setBackgroundResource(R.drawable.fy_lingfu_default);
                ((FuView) fiveFuView.findViewById(R.id.fy_fu_item_fuview)).setFontSize(0.25f);
                fiveFuLayout.addView(fiveFuView);
            }
            fiveFuLayout.setFiveFuLayoutCkickListener(new FuItemClickListener(this, position));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // bindItem finds the layout through this tag, so the two strings must stay equal.
            fiveFuLayout.setTag("FineFuView");
            // With no fu yet, the layout starts hidden with layoutType 1 and
            // FiveFuEntranceRunnable plays the entrance one second later; otherwise it is shown at
            // once.
            if (this.activity.lingFu.list.size() == 0) {
                fiveFuLayout.layoutType = 1;
                fiveFuLayout.setVisibility(false);
                fiveFuLayout.postDelayed(new FiveFuEntranceRunnable(this, fiveFuLayout), 1000L);
            } else {
                fiveFuLayout.setVisibility(true);
            }
            viewGroup.addView(fiveFuLayout, indexOfChild, layoutParams);
        } else { //单符布局
            ViewFinder.findView(inflate, Integer.valueOf(R.id.huafu));
            // The fu bitmap is built once through LingFuDataUtils and cached on the activity, so
            // later items reuse it.
            if (this.activity.bitmap == null) {
                this.activity.bitmap = LingFuDataUtils.getFuBitmap(this.activity, this.activity.lingFu);
            }
            fuView.setImageBitmap(this.activity.bitmap);
        }
        return inflate;
    }

    /**
     * The end button goes to a FyLingFuClickListener that wraps this adapter; the other view
     * builders send their clicks to the activity.
     */
    @Override
    public final View getHeaderView() {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.fy_layout_fu_item_end, null);
        ViewFinder.findViewWithClick(inflate, Integer.valueOf(R.id.fy_fu_item_end_btn), new FyLingFuClickListener(this));
        return inflate;
    }

    /**
     * Stores the status image, title and comment views on the activity. bindItem later sets the
     * drawable of activity.imageView, which is assigned here.
     */
    @Override
    public final View getFooterView() {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.fy_layout_fu_item_bottom, null);
        this.activity.imageView = (ImageView) ViewFinder.findViewWithClick(inflate, Integer.valueOf(R.id.fy_fu_operation_item_bottom_status_image), this.activity);
        ViewFinder.findViewWithClick(inflate, Integer.valueOf(R.id.huafu), this.activity);
        this.activity.titleView = (TextView) ViewFinder.findView(inflate, Integer.valueOf(R.id.fy_fu_operation_item_bottom_name_text));
        this.activity.commentView = (TextView) ViewFinder.findView(inflate, Integer.valueOf(R.id.fy_fu_operation_item_bottom_comment_text));
        this.activity.commentView.setOnClickListener(this.activity);
        return inflate;
    }

    /**
     * Inflates the pre-option view; clicks on it go to the activity.
     */
    @Override
    public final View getLeftView() {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.fy_layout_fu_item_preoption, null);
        ViewFinder.findViewWithClick(inflate, Integer.valueOf(R.id.fy_fu_item_preoption), this.activity);
        return inflate;
    }

    /**
     * Inflates the layout holding fy_fu_item_top_image, the id whose visibility bindItem toggles;
     * clicks on it go to the activity.
     */
    @Override
    public final View getRightView() {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.fy_layout_fu_item_toplabel, null);
        ViewFinder.findViewWithClick(inflate, Integer.valueOf(R.id.fy_fu_item_top_image), this.activity);
        return inflate;
    }
}
